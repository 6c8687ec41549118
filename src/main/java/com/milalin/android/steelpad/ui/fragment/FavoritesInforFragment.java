/*
 * Shows the user's favorited articles as a paged pull-to-refresh list, deletes one after a long
 * press and confirmation, and opens a tapped article in WebViewActivity. Requests go out through
 * the presenter built in initViews, and results come back through queryFavoritePageData, which
 * stores page and count, replaces or extends the articles list and switches load-more on or off. A
 * refresh resets page to 1, load-more asks for page + 1, and a confirmed delete sends
 * selectedFavoriteId and then refreshes. The articles field stays null until the first successful
 * page, and the loading and error display branch on that.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.milalin.android.steelpad.ui.adapter.FavoritesInforAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IFavoritesView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 资讯
 */
@NBSInstrumented
public class FavoritesInforFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        TwoButtonDialogFragment.DialogActionListener, XListView.XListViewListener, IFavoritesView {

    /**
     * Actions for requestData: REQUEST_REFRESH loads the page held in page, and any other value
     * takes the default branch, which deletes selectedFavoriteId.
     */
    private static final int REQUEST_REFRESH = 0;
    private static final int REQUEST_LOAD_MORE = 1;

    /**
     * 滚动加载视图
     */
    @BindView(R.id.lv)
    XListView lv;
    /**
     * 适配器
     */
    private FavoritesInforAdapter adapter;
    private IFavoritesPresenter presenter;

    /**
     * 删除的条目ID
     */
    private String selectedFavoriteId;
    /**
     * Built once in initViews and shown on each long press; this fragment is its listener, so its
     * buttons arrive at onPositive and onNegative.
     */
    private TwoButtonDialogFragment deleteDialog;
    /**
     * 当前是第几页数据
     */
    private int page = 1;
    /**
     * 总条数
     */
    private int count = 1;
    /**
     * Null until the first page arrives; after a page-1 response it is the list handed to the
     * adapter, and later pages are appended to it in place.
     */
    private List<ArticlesEntity> articles;

    public static Fragment loadDataOnce() {
        return new FavoritesInforFragment();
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
        // Each time the fragment becomes visible it reloads from page 1, so the list
        // reloads on every return to the tab.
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
        // The presenter is created only if none exists, so running initViews again keeps the same
        // instance.
        if (presenter == null) {
            presenter = new FavoritesPresenter(this);
        }
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);
        deleteDialog = TwoButtonDialogFragment.newInstance("是否删除收藏", "是", "否", false);
        deleteDialog.setDialogActionListener(this);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The list index is position minus one, so position 1 selects articles[0]; the id
                // is kept until the dialog's positive button triggers the delete.
                selectedFavoriteId = articles.get(position - 1).getFavoriteId();
                deleteDialog.show(getFragmentManager(), "");
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_infor;
    }

    @Override
    public void requestData(int action) {
        switch (action) {
            case REQUEST_REFRESH:
                // The page number is sent as text, so page 1 goes out as "1".
                presenter.loadFavorites(page + "");
                break;
            default:
                presenter.removeFavoriteById(selectedFavoriteId);
                break;
        }
    }

    @Override
    public void createFavoriteData(CreateFavoriteEntity entity) {

    }

    @Override
    public void removeFavoriteData(BaseEntity entity) {
        showToast("删除成功");
        // After a delete the list is reloaded from page 1 so it no longer shows the removed entry.
        onRefresh();
    }

    @Override
    public void queryFavoritePricePage(FavoritesEntity yellowEntity) {

    }

    @Override
    public void queryFavoritePageData(FavoritesEntity inforEntity) {
        hideProgress();
        onFirstHidden();
        // The response's page and count strings overwrite the local values; a non-numeric string
        // makes parseInt throw NumberFormatException.
        page = Integer.parseInt(inforEntity.getPage());
        count = Integer.parseInt(inforEntity.getCount());
        if (adapter == null) {
            articles = inforEntity.getArticles();
            adapter = new FavoritesInforAdapter(context, articles);
            lv.setAdapter(adapter);
        } else {
            // A page "1" response replaces the list, and any other page is appended: 10 held plus
            // a page of 10 gives 20.
            if (inforEntity.getPage().equals("1")) {
                articles = inforEntity.getArticles();
                adapter.setArticles(articles);
            } else {
                articles.addAll(inforEntity.getArticles());
                adapter.setArticles(articles);
            }
        }
        // Load-more stays on while fewer items are held than count: with count 25, 20 held keeps
        // it on, and after a page of 5 the size reaches 25 and it turns off.
        if (articles.size() >= count) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        if (articles.size() == 0) {
            showEmpty();
        }

    }

    @Override
    public void queryFavoriteYellowPage(FavoritesYellowEntity yellowEntity) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData(REQUEST_REFRESH);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    /**
     * 隐藏下拉上拉视图的读取状态
     */
    private void onFirstHidden() {
        // lv is null once the binding has been released, so a late response skips the list
        // updates.
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            // Marks the refresh time as two-digit month-day and 24-hour hour:minute.
            lv.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                    .format(new Date()));
        }
    }

    @Override
    public void showFailedError(String error) {
        // With no data yet, the base class shows its full error state; once a list exists, a toast
        // reports the error and the list stays visible.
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
        // The loading view appears only before the first data, so later refreshes don't cover a
        // list already shown.
        if (articles == null) {
            super.showLoading();
        }
    }

    @Override
    public void onLoadMore() {
        // When everything is loaded, only the footer's loading state is stopped; otherwise the
        // next page is requested, and page itself changes only when that response arrives.
        if (articles.size() >= count) {
            onFirstHidden();
        } else {
            presenter.loadFavorites((page + 1) + "");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Bundle bundle = new Bundle();
        // Sets type "0" and the channel name on the list's own entry before passing it to
        // WebViewActivity under the key "article".
        ArticlesEntity articlesEntity = articles.get(position - 1);
        articlesEntity.setType("0");
        articlesEntity.setChannelName("收藏夹-资讯");
        bundle.putSerializable("article", articlesEntity);
        openActivityWithBundle(WebViewActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // REQUEST_LOAD_MORE is not REQUEST_REFRESH, so requestData takes its default branch and
        // removes selectedFavoriteId.
        requestData(REQUEST_LOAD_MORE);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {

    }
}
