/*
 * Shows the articles found for one search keyword in a pull-to-refresh list, and opens a tapped
 * article in a web view. initViews creates the ArticleListPresenter before the first requestData.
 * The presenter answers through loadSearchData or showFailedError, which replace or extend list
 * and update page and totalCount. onRefresh restarts at page 1, while onLoadMore asks for the page
 * after the last one received; load-more stays enabled only while list holds fewer items than
 * totalCount. Tapping the keyword, or pressing back, may return to SearchActivity, and onDestroy
 * cancels the presenter's work.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetXpicEntity;
import com.milalin.android.steelpad.presenter.ArticleListPresenter;
import com.milalin.android.steelpad.ui.adapter.ArticleListAdapter2;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IArticleListView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class SearchDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.XListViewListener, IArticleListView,
        TraceFieldInterface {

    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv)
    TextView tv;

    ArticleListPresenter searchPresenter;


    /**
     * Passed to requestData, which ignores its argument and always runs the keyword search.
     */
    private static final int LOAD_SEARCH = 0;
    /**
     * Page number of the latest response, taken from the server reply; onLoadMore requests page +
     * 1.
     */
    private int page = 1;
    /**
     * Result count reported by the last response, compared with list.size() to decide whether more
     * pages exist.
     */
    private int totalCount = 1;
    List<ArticlesEntity> list;
    String keyword;
    /**
     * When false, back reopens SearchActivity instead of only closing this screen.
     */
    private boolean isFirst = true;

    ArticleListAdapter2 adapter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Both values come from the launching bundle; a missing isFrist key gives false from
        // Bundle.getBoolean, which makes back reopen SearchActivity.
        keyword = bundle.getString("data");
        isFirst = bundle.getBoolean("isFrist");
    }


    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before initViews has created the presenter.
        if (searchPresenter != null) {
            searchPresenter.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchdetail;
    }

    @Override
    protected View getContentView() {
        return lv;
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initViews() {
        // The presenter must exist before requestData, which calls it without a check.
        if (searchPresenter == null) {
            searchPresenter = new ArticleListPresenter(SearchDetailActivity.this);
        }
        requestData(LOAD_SEARCH);
        tv.setText(keyword);
        // Tapping the keyword reopens SearchActivity with the keyword under result and flag false,
        // then finishes this screen.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                bundle.putString("result", keyword);
                bundle.putBoolean("flag", false);
                openActivity(SearchActivity.class, bundle);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Both pull directions report to this activity through onRefresh and onLoadMore.
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with isFirst false opens SearchActivity, finishes and consumes the key; any other
        // back press finishes and still passes the event to the superclass, and other keys go only
        // to the superclass.
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK && isFirst == false) {
            openActivity(SearchActivity.class);
            this.finish();
            flag = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;

    }


    @Override
    public void requestData(int requestType) {
        // Uses the current page field, which is 1 on the first call from initViews.
        searchPresenter.searchArticles(keyword, "", page);
    }

    @Override
    public void loadListData(GetArticleByChannelEntity entity) {

    }

    @Override
    public void loadSearchData(GetArticleByChannelEntity entity) {
        stopRefreshing();
        // Page and count arrive as strings; Integer.parseInt throws NumberFormatException if
        // either is not numeric.
        page = Integer.parseInt(entity.getPage());
        totalCount = Integer.parseInt(entity.getCount());
        // The first response builds the adapter around its own list, whatever page it reports;
        // later ones replace the list on page 1 (a refresh) or append to it (a load-more).
        if (adapter == null) {
            list = entity.getArticles();
            adapter = new ArticleListAdapter2(list, mContext);
            lv.setAdapter(adapter);
        } else {
            //判断下拉刷新还是加载
            if (entity.getPage().equals("1")) {
                list = entity.getArticles();
                adapter.setArticles(list);
            } else {
                // Appends into the list object the adapter already holds, then hands it over
                // again.
                list.addAll(entity.getArticles());
                adapter.setArticles(list);
            }

        }
        // Example: totalCount 25 with 20 loaded keeps load-more on; after a page adds 5 more, 25
        // >= 25 turns it off.
        if (list.size() >= totalCount) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        // An empty result shows the empty state instead of a blank list.
        if (list.size() == 0) {
            showEmpty();
        }

    }

    @Override
    public void loadXpic(GetXpicEntity getXpicEntity) {

    }

    @Override
    public void loadBanner(GetAdvEntity getAdvEntity) {

    }

    @Override
    public void createHeaderView() {

    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void showLoading() {
        // The full-screen loading view appears only before any result; later reloads rely on the
        // list's pull indicators.
        if (list == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String msg) {
        // With no results yet, the failure replaces the screen; once results are shown it is only
        // a toast, and either way the indicators and progress stop.
        if (list == null) {
            super.showFailedError(msg);
        } else {
            showToast(msg);
        }
        stopRefreshing();
        hideProgress();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(v, position, this);
        // Subtracts one from the row position, so row 1 opens list element 0.
        ArticlesEntity entity = list.get(position - 1);
        entity.setType("0");
        Bundle bundle = new Bundle();
        bundle.putSerializable("article", entity);
        openActivity(WebViewActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }


    @Override
    public void onRefresh() {
        // Restarting at page 1 makes loadSearchData replace the list rather than append.
        page = 1;
        searchPresenter.searchArticles(keyword, "", page);
    }

    @Override
    public void onLoadMore() {
        // Once every counted result is loaded the request is skipped, but the load-more indicator
        // still has to be stopped.
        if (list.size() >= totalCount) {
            stopRefreshing();
            return;
        }
        // page itself only advances when the response arrives and loadSearchData copies its page
        // number.
        searchPresenter.searchArticles(keyword, "", page + 1);
    }

    private void stopRefreshing() {
        // lv is set by the view binding and cleared to null by its unbind, so the indicators are
        // reset only while it exists.
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(new SimpleDateFormat("", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after super.onCreate; the lifecycle overrides below report each stage
        // under the class name.
        NBSTraceEngine.startTracing(SearchDetailActivity.this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(SearchDetailActivity.this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(SearchDetailActivity.this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SearchDetailActivity.this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SearchDetailActivity.this.getClass().getName());
        super.onStop();
    }

}
