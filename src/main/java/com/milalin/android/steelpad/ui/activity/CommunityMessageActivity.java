/*
 * Shows a paged list of reply notices in a pull-to-refresh list that loads the next page when
 * scrolled to the bottom. initViews wires the listeners, creates the presenter and calls
 * onRefresh. onRefresh and the scroll listener both go through requestData, which asks the
 * presenter for a page; the presenter answers through loadListData or showFailedError. The
 * refreshing flag decides whether a response replaces or extends the list, while page, loadedPage
 * and totalPages track paging. Tapping a row opens a dialog for that reply, and onDestroy cancels
 * the presenter.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BbsReplysEntity;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageToMeEntity;
import com.milalin.android.steelpad.presenter.ICommunityMessagePresenter;
import com.milalin.android.steelpad.presenter.CommunityMessagePresenter;
import com.milalin.android.steelpad.ui.adapter.CommunityMessageListAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.CommunitySelectionDialogFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityMessageView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 消息中心Activity
 */
@NBSInstrumented
public class CommunityMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        ICommunityMessageView, TraceFieldInterface {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_s)
    ImageView share;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.swipefreshlayout)
    SwipeRefreshLayout swipefreshlayout;
    /**
     * This is the only mode requestData handles; both pull-to-refresh and load-more use it, and
     * the refreshing flag tells them apart.
     */
    public static final int REFRESH_MODE = 0;//刷新有两种模式一种是刷新 另一种是加载更多

    private QueryBbsReplyPageToMeEntity pageEntity;
    private List<QueryBbsReplyPageToMeEntity.BbsNoticesBean> notices;
    private CommunityMessageListAdapter adapter;
    private ICommunityMessagePresenter presenter;
    /**
     * The page last requested, which can run ahead of loadedPage when a request fails.
     */
    private int page = 1;//page num
    /**
     * Updated only in loadListData, so it always names the last page whose data arrived.
     */
    private int loadedPage = 1;// 已经加载完成的页码数

    /**
     * Taken from the response's pagenum; an unparsable value falls back to 1, which blocks further
     * load-more.
     */
    private int totalPages = 1;// 总页数
    /**
     * Starts true so that the first response replaces the list and the scroll listener cannot
     * trigger load-more before then.
     */
    private boolean refreshing = true;
    /**
     * Stays empty until initViews sets it; getPageKey returns it.
     */
    private String pageId = "";

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_message;
    }

    @Override
    protected View getContentView() {
        return swipefreshlayout;
    }

    @Override
    public String getPageKey(){
        return pageId;
    }
    @Override
    public String getSubType(){
        return "1";
    }

    @Override
    protected void initViews() {
        pageId = "3";
        tvTitle.setText("消息");
        // The rl_s area is hidden, so its click case is never reached from this screen.
        rlS.setVisibility(View.GONE);
        swipefreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        swipefreshlayout.setOnRefreshListener(this);
        swipefreshlayout.requestDisallowInterceptTouchEvent(true);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last row visible and no refresh is
                // pending; an empty list (count 0, last position -1) also matches, so an idle
                // scroll on an empty list asks for the next page.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && !refreshing
                        && view.getLastVisiblePosition() == (view
                        .getCount() - 1)) {
                    requestData(REFRESH_MODE);
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        lv.setOnItemClickListener(this);
        // The presenter is created only once and kept if the views are initialised again.
        if (presenter == null) {
            presenter = new CommunityMessagePresenter(this);
        }
        // Loads the first page as soon as the views are ready.
        onRefresh();
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkRetry() {
    }

    @Override
    public void requestData(int mode) {
        switch (mode) {
            case REFRESH_MODE:
                // The refresh path resets both counters to 1 and fetches page 1 without calling
                // showProgress.
                if (refreshing) {
                    page = 1;
                    loadedPage = 1;
                    presenter.loadReplies(page);
                } else {
                    // Rolls back after a failure: if page 3 was requested but only page 2 loaded,
                    // page returns to 2 and the next request asks for page 3 again.
                    if (page != loadedPage) {
                        page = loadedPage;
                    }
                    // With totalPages 3 and page 3, no request is made and a "no more" toast is
                    // shown instead.
                    if (totalPages > page) {
                        page++;
                        presenter.loadReplies(page);
                        showProgress();
                    } else {
                        showToast(context.getResources().getString(R.string.nomore_loading));
                    }
                }
                break;

        }
    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        // The trace enter and exit calls bracket the handler; tv_title and rl_s clicks match no
        // case and do nothing.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onRefresh() {
        // Set before requestData so the request takes the page-1 path and the response replaces
        // the list instead of appending.
        refreshing = true;
        requestData(REFRESH_MODE);
    }

    @Override
    public void loadListData(QueryBbsReplyPageToMeEntity sequenceEntity) {
        hideRefresh();
        pageEntity = sequenceEntity;
        // A refresh swaps in the response's list object, while load-more appends to the list the
        // adapter already holds.
        if (refreshing) {
            notices = sequenceEntity.getBbsNotices();
        } else {
            notices.addAll(sequenceEntity.getBbsNotices());
        }
        // Any successful response ends refresh mode, so later pages append; loadedPage now
        // confirms the requested page.
        refreshing = false;
        loadedPage = page;
        try {
            totalPages = Integer.parseInt(sequenceEntity.getPagenum());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            totalPages = 1;
        }
        // The adapter is built on the first response only; later responses hand it the current
        // list.
        if (adapter == null) {
            adapter = new CommunityMessageListAdapter(context, notices);
            lv.setAdapter(adapter);
        } else {
            adapter.setItems(notices);
        }
        if (notices.size() == 0) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    /**
     * 隐藏刷新
     */
    public void hideRefresh() {
        // The field is nulled on unbind, and posting the call defers it to the view's message
        // queue.
        if (swipefreshlayout != null) {
            swipefreshlayout.post(new Runnable() {
                @Override
                public void run() {
                    swipefreshlayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * 获取新数据时，覆盖方法
     */
    @Override
    public void showLoading() {
        // The full-screen loading state is shown only before any data has arrived; after that the
        // list stays visible.
        if (notices == null) {
            super.showLoading();
        }
    }

    /**
     * 进入页面请求失败或加载更多时请求失败
     */
    @Override
    public void showFailedError(String error) {
        // Before any data the base error screen is shown; after that a toast is shown, so the
        // loaded rows stay on screen.
        if (notices == null) {
            super.showFailedError(error);
        } else {
            showToast(error);
        }
        // Clearing the flag re-enables scroll load-more; after a failed pull-to-refresh, the next
        // response is appended rather than replacing the list.
        refreshing = false;
        hideRefresh();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The row position indexes notices directly, because the list has no header rows; the
        // copied fields are what the dialog receives.
        BbsReplysEntity replyItem = new BbsReplysEntity();
        replyItem.setNikeName(notices.get(position).getNikeName());
        replyItem.setId(notices.get(position).getReplyId());
        replyItem.setThreadId(notices.get(position).getThreadId());
        replyItem.setUserId(notices.get(position).getUserId());
        CommunitySelectionDialogFragment dialogFragment = CommunitySelectionDialogFragment.newInstance(replyItem, notices.get(position).getStatus());
        // Shown with an empty fragment tag.
        dialogFragment.show(getSupportFragmentManager(),"");
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending presenter work before the activity is torn down, so callbacks do not
        // reach a destroyed screen.
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This and the lifecycle overrides below report events to the tracing library around the
        // normal super calls.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
