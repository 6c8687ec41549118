/*
 * Shows the detail rows for one futures code in a swipe-to-refresh list with a horizontally
 * scrollable header. readArguments fills futuresCode and futuresName, and initViews uses both: it
 * creates the presenter and fires the first request. The presenter answers through
 * loadFuturesDetail or showFailedError, and both of them stop the refresh spinner. futuresList
 * also records whether a first load has succeeded: while it is null, loading and errors use the
 * base class's full-screen states, and after that errors become toasts. Touches on the header and
 * on the list both drive the header's horizontal scroll view.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.FuturesEntity;
import com.milalin.android.steelpad.presenter.FuturesPresenter;
import com.milalin.android.steelpad.presenter.impl.FuturesPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.FuturesDateilAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IFuturesView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class MarketDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IFuturesView,
        TraceFieldInterface {

    /**
     * Page value passed to requestData, which ignores it because the detail request takes only
     * futuresCode.
     */
    private static final int INITIAL_PAGE = 0;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.list_head)
    RelativeLayout listhead;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.im_feedback)
    ImageView imFeedback;

    private FuturesPresenter presenter;

    private String futuresCode;
    private String futuresName;
    /**
     * Last list received from the presenter. It stays null until the first successful load, which
     * is how showLoading and showFailedError tell a first load from a refresh.
     */
    private List<FuturesEntity.Futures> futuresList;
    private FuturesDateilAdapter adapter;

    /**
     * Cancels outstanding presenter requests before the base teardown; presenter is still null if
     * initViews never ran.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isShowTint() {
        return false;
    }

    /**
     * Both values stay null when the bundle is null. futuresName becomes the title and futuresCode
     * the request key.
     */
    @Override
    protected void readArguments(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            futuresCode = savedInstanceState.getString("code");
            futuresName = savedInstanceState.getString("futuresname");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_futuresfavorites;
    }

    @Override
    protected View getContentView() {
        return refreshlayout;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(futuresName);
        ivS.setVisibility(View.GONE);
        listhead.setFocusable(true);
        listhead.setClickable(true);
        // The same listener class is attached to the header and the list, so horizontal drags on
        // either one move the header's scroll view.
        listhead.setOnTouchListener(new HeadScrollTouchListener());
        list.setOnTouchListener(new HeadScrollTouchListener());
        refreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        refreshlayout.requestDisallowInterceptTouchEvent(true);
        refreshlayout.setOnRefreshListener(this);
        // The guard keeps a single presenter if initViews runs again.
        if (presenter == null) {
            presenter = new FuturesPresenterImpl(this);
        }
        // First load; its result comes back through loadFuturesDetail or showFailedError.
        requestData(INITIAL_PAGE);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    public void requestData(int page) {
        presenter.loadFuturesDetail(futuresCode);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    /**
     * Posting to the layout's queue runs setRefreshing and the request on the UI thread once the
     * current gesture handling has finished.
     */
    @Override public void onRefresh() {
        refreshlayout.post(new Runnable() {
            @Override public void run() {
                refreshlayout.setRefreshing(true);
                requestData(INITIAL_PAGE);
            }
        });
    }

    //停止刷新动作
    void stopRefreshing() {
        // This is posted the same way as onRefresh, so it queues behind any setRefreshing(true)
        // that onRefresh has already posted and cannot be undone by it.
        refreshlayout.post(new Runnable() {
            @Override public void run() {

                refreshlayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadFuturesTabResearch(FuturesEntity mFuturesTabResearchEntity) {

    }

    @Override
    public void loadFuturesTab(FuturesEntity futuresTabEntity) {

    }

    @Override
    public void loadFuturesMarket(FuturesEntity futuresTabEntity) {

    }

    /**
     * Stops the spinner first. On the first result it builds the adapter, passing listhead along;
     * later results go to updateFutures, so the list keeps the same adapter.
     */
    @Override
    public void loadFuturesDetail(FuturesEntity futuresDetailEntity) {
        stopRefreshing();
        futuresList = futuresDetailEntity.getFutures();
        if (adapter == null) {
            adapter = new FuturesDateilAdapter(context, futuresList, listhead);
            list.setAdapter(adapter);
        } else {
            adapter.updateFutures(futuresList);
        }
    }

    /**
     * After the first successful load the base loading state is skipped, and refreshes show only
     * the swipe spinner.
     */
    @Override
    public void showLoading() {
        if (futuresList == null) {
            super.showLoading();
        }
    }

    /**
     * A failure on the first load uses the base error display. Later failures keep the existing
     * rows and show a toast, and the spinner is stopped in both cases.
     */
    @Override
    public void showFailedError(String error) {
        if (futuresList == null) {
            super.showFailedError(error);
        } else {
            showToast(error);
        }
        stopRefreshing();
    }

    /**
     * Forwards each touch event to the header's horizontalScrollView1, which it looks up again on
     * every touch.
     */
    class HeadScrollTouchListener implements View.OnTouchListener {

        @Override public boolean onTouch(View view, MotionEvent event) {
            HorizontalScrollView scrollView = (HorizontalScrollView) listhead.findViewById(R.id.horizontalScrollView1);
            scrollView.onTouchEvent(event);
            // Returning false leaves the event unconsumed, so the touched view still does its own
            // handling, such as vertical list scrolling.
            return false;
        }
    }

    /**
     * Every exit path, including the early return for login, calls onClickEventExit to pair with
     * onClickEventEnter.
     */
    @OnClick({
            R.id.rl_f, R.id.im_feedback
    })
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.im_feedback:
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The feedback extras are constants. Only type and objectType differ from those in
                // MessageActivity's feedback click.
                Bundle bundle = new Bundle();
                bundle.putString("type", "06");
                bundle.putString("objectId", "");
                bundle.putString("channelId", "");
                bundle.putString("contentType", "1");
                bundle.putString("objectType", "6");
                openActivity(AddFeedbackActivity.class, bundle);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Tracing starts after super.onCreate, while the other lifecycle overrides report to the NBS
     * engine or state monitor before calling super.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
