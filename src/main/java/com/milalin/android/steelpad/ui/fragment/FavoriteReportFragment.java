/*
 * Shows the user's favorited reports as a paged XListView with pull-to-refresh and load-more, and
 * lets a long press delete a favorite after a yes/no dialog. requestData sends the presenter
 * either a load of the current page or a removal of the favoriteId saved by the long press. The
 * page callback stores the reported page and total count, replaces the rows on page "1" and
 * appends them otherwise. It then turns load-more on or off by comparing the loaded rows with the
 * total. The articles list also marks that data exists, which the loading and error callbacks
 * test.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.FavoritesEntity;
import com.milalin.android.steelpad.bean.FavoritesYellowEntity;
import com.milalin.android.steelpad.presenter.IFavoritesPresenter;
import com.milalin.android.steelpad.presenter.FavoritesPresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.ArticleListAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IFavoritesView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 收藏夹 - 报告
 */

public class FavoriteReportFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        TwoButtonDialogFragment.DialogActionListener, XListView.XListViewListener, IFavoritesView {

    private static final int REQUEST_REFRESH = 0x00;
    private static final int REQUEST_DELETE = 0x01;

    @BindView(R.id.lv) XListView lv;
    private List<ArticlesEntity> articles;
    private ArticleListAdapter articleAdapter;

    private TwoButtonDialogFragment confirmDialog;
    private IFavoritesPresenter presenter;

    /**
     * Last page number the server reported; load-more asks for page + 1 and refresh resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Total favorites from the last reply, compared with articles.size() to decide whether more
     * pages exist.
     */
    private int totalCount = 1;
    /**
     * Set by the long-press listener and read by requestData(REQUEST_DELETE) after the dialog's
     * positive button, so it holds the most recently long-pressed row.
     */
    private String favoriteId;

    /**
     * Returns a fragment with no arguments, which matches the empty readArguments.
     */
    public static FavoriteReportFragment loadDataOnce() {
        return new FavoriteReportFragment();
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {
        requestData(REQUEST_REFRESH);
    }

    @Override
    protected void onVisible() {
        onRefresh();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected View getLoadingTarget() {
        return lv;
    }

    @Override
    protected void initViews() {
        if (presenter == null) presenter = new FavoritesPresenter(this);
        confirmDialog = TwoButtonDialogFragment.newInstance("是否删除收藏", "是", "否", false);
        confirmDialog.setDialogActionListener(this);

        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);
        // When the view is rebuilt, the existing adapter and its rows are reattached without
        // waiting for a new response.
        if (articleAdapter != null) lv.setAdapter(articleAdapter);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                favoriteId = articles.get(position - 1).getFavoriteId();
                confirmDialog.show(getActivityFragmentManager(), "");
                // Returning true consumes the long press, so the item click listener does not also
                // open the report.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favoritesreport;
    }

    @Override
    public void requestData(int mode) {
        if (mode == REQUEST_REFRESH) {
            // The page number is sent as a string.
            presenter.loadFavoritesPage("" + page);
        } else {
            presenter.removeFavoriteById(favoriteId);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply carry page "1", which replaces the rows instead of
        // appending.
        page = 1;
        requestData(REQUEST_REFRESH);
    }

    @Override
    public void createFavoriteData(CreateFavoriteEntity createFavoriteEntity) {

    }

    @Override
    public void removeFavoriteData(BaseEntity deleteEntity) {
        showToast("删除成功");
        // Reloads from page 1 so the deleted row disappears and the total is refreshed.
        onRefresh();
    }

    @Override
    public void queryFavoritePricePage(FavoritesEntity collectMarketPriceEntity) {

    }

    @Override
    public void queryFavoritePageData(FavoritesEntity favoritesEntity) {
        hideProgress();
        onFirstHidden();

        // Both values arrive as strings; a non-numeric value throws NumberFormatException here.
        page = Integer.parseInt(favoritesEntity.getPage());
        totalCount = Integer.parseInt(favoritesEntity.getCount());

        // The first reply creates the adapter, and later replies reuse it.
        if (articleAdapter == null) {
            articles = favoritesEntity.getArticles();
            articleAdapter = new ArticleListAdapter(context, articles);
            lv.setAdapter(articleAdapter);
        } else {
            if (favoritesEntity.getPage().equals("1")) {
                articles = favoritesEntity.getArticles();
                articleAdapter.setArticles(articles);
            } else {
                // Pages after the first extend the existing list in place.
                articles.addAll(favoritesEntity.getArticles());
                articleAdapter.setArticles(articles);
            }
        }

        // Example: a count of "25" with 20 rows loaded keeps load-more on; a next page of 5 brings
        // the size to 25 and turns it off.
        if (articles.size() >= totalCount) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }

        // An empty first page shows the base class's empty state.
        if (articles.size() == 0)
            showEmpty();
    }

    @Override
    public void queryFavoriteYellowPage(FavoritesYellowEntity favoritesYellowPage) {

    }

    /* 结束刷新与加载，更新刷新时间 */
    private void onFirstHidden() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    public void showFailedError(String error) {
        // The full error view appears only when nothing has loaded; otherwise a toast keeps the
        // current rows, and the indicators stop either way.
        if (articles == null) {
            super.showFailedError(error);
        } else {
            showToast(error);
        }
        onFirstHidden();
        hideProgress();
    }

    @Override
    public void showLoading() {
        if (articles == null)
            super.showLoading();
    }

    @Override
    public void onLoadMore() {
        // articles is null until the first page arrives, so a load-more before then only stops
        // the indicators.
        if (articles == null || articles.size() >= totalCount) {
            onFirstHidden();
        } else {
            // page advances only when the reply arrives, so a second load-more before then
            // requests the same page again.
            presenter.loadFavoritesPage("" + (page + 1));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        ArticlesEntity article = articles.get(position - 1);
        // The type and channel name are written into the list's own article object before it is
        // serialized for WebViewActivity.
        article.setType("12");
        article.setChannelName("收藏夹-报告");
        bundle.putSerializable("article", article);
        openActivityWithBundle(WebViewActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment whose initViews never ran, since the presenter is
        // created there.
        if (presenter != null) presenter.cancel();
        super.onDestroy();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Deletes the favorite recorded by the last long press.
        requestData(REQUEST_DELETE);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {

    }
}
