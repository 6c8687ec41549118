/*
 * Shows the user's favorited summary articles as a paged XListView with pull-to-refresh and
 * load-more, and deletes a favorite after a long press and a yes/no dialog. requestData sends the
 * presenter either a load of the current page or a removal of the saved favoriteId. The
 * favoritesPrice callback stores the reported page and total, replaces rows on page "1" and
 * appends them otherwise, then switches load-more by comparing row count with the total. The
 * articles list also marks that data exists for the loading and error callbacks.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.FavoritesCollectEntity;
import com.milalin.android.steelpad.presenter.IFavoritesCollectPresenter;
import com.milalin.android.steelpad.presenter.FavoritesPricePresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.ArticleListAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IFavoritesPriceView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 收藏夹 - 汇总
 */

public class FavoritesCollectFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        TwoButtonDialogFragment.DialogActionListener, XListView.XListViewListener, IFavoritesPriceView {

    private static final int REQUEST_REFRESH = 0x00;
    private static final int REQUEST_DELETE = 0x01;

    @BindView(R.id.lv) XListView lv;

    private ArticleListAdapter articleAdapter;
    private List<ArticlesEntity> articles;
    private IFavoritesCollectPresenter presenter;

    private TwoButtonDialogFragment confirmDialog;
    /**
     * Last page number the server reported; load-more requests page + 1 and refresh resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Total favorites from the last reply, compared with articles.size() to decide whether
     * load-more stays enabled.
     */
    private int totalCount = 1;
    /**
     * Written by the long-press listener and consumed by requestData(REQUEST_DELETE) after the
     * dialog's positive button.
     */
    private String favoriteId;


    /**
     * Returns a fragment carrying an empty arguments bundle; readArguments reads nothing from it.
     */
    public static FavoritesCollectFragment loadDataOnce() {
        Bundle bundle = new Bundle();
        FavoritesCollectFragment fragment = new FavoritesCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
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
        if (presenter == null) presenter = new FavoritesPricePresenter(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);

        confirmDialog = TwoButtonDialogFragment.newInstance("是否删除收藏", "是", "否", false);
        confirmDialog.setDialogActionListener(this);

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is one ahead of the list index, so row position 1 reads element 0.
                favoriteId = articles.get(position - 1).getFavoriteId();
                confirmDialog.show(getActivityFragmentManager(), "");
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favoritescollect;
    }

    @Override
    public void requestData(int mode) {
        if (mode == REQUEST_REFRESH) {
            // The page number is passed as a string.
            presenter.loadFavoritesPrice("" + page);
        } else {
            presenter.removeFavorite(favoriteId);
        }
    }

    @Override
    public void favoritesPrice(FavoritesCollectEntity favoritesPrice) {
        onFirstHidden();
        hideProgress();

        // Both values arrive as strings; a non-numeric value throws NumberFormatException.
        page = Integer.parseInt(favoritesPrice.getPage());
        totalCount = Integer.parseInt(favoritesPrice.getCount());

        // The first reply creates and attaches the adapter; later replies update it through
        // setArticles.
        if (articleAdapter == null) {
            articles = favoritesPrice.getArticles();
            articleAdapter = new ArticleListAdapter(context, articles);
            lv.setAdapter(articleAdapter);
        } else {
            if (favoritesPrice.getPage().equals("1")) {
                articles = favoritesPrice.getArticles();
                articleAdapter.setArticles(articles);
            } else {
                // Pages after the first extend the current list in place.
                articles.addAll(favoritesPrice.getArticles());
                articleAdapter.setArticles(articles);
            }
        }

        // Example: a count of "30" with 20 rows loaded leaves load-more on; after a page of 10 the
        // size reaches 30 and it is turned off.
        if (articles.size() >= totalCount) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }

        // An empty result shows the base class's empty state.
        if (articles.size() == 0)
            showEmpty();
    }

    @Override
    public void removeFavoriteData(BaseEntity deleteEntity) {
        showToast("删除成功");
        // Reloads from page 1 so the removed row disappears and the total is refreshed.
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        ArticlesEntity article = articles.get(position - 1);
        // Type, channel name and channel id, which is taken from the article's breedId, are
        // written into the list's own object before it is serialized for WebViewActivity.
        article.setType("11");
        article.setChannelName("收藏夹-汇总");
        article.setChannelId(articles.get(position - 1).getBreedId());
        bundle.putSerializable("article", article);
        openActivityWithBundle(WebViewActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the reply replace the rows rather than append to them.
        page = 1;
        requestData(REQUEST_REFRESH);
    }

    @Override
    public void onDestroy() {
        // The presenter exists only after initViews, hence the null check.
        if (presenter != null) presenter.cancel();
        super.onDestroy();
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
        // With nothing loaded, the base error view is shown; otherwise a toast leaves the current
        // rows in place, and the indicators stop in both cases.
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
        // the indicator.
        if (articles == null || articles.size() >= totalCount) {
            onFirstHidden();
        } else {
            // page advances only when the reply arrives, so repeated load-mores before then
            // request the same page.
            presenter.loadFavoritesPrice("" + (page + 1));
        }
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Removes the favorite saved by the last long press.
        requestData(REQUEST_DELETE);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {

    }
}
