/*
 * Shows forum threads that match a search keyword in a paged pull-to-refresh list. initViews
 * creates the presenter and asks for the current page. The presenter answers through loadListData
 * or showFailedError, which replace or extend the shared threads list and stop the list's
 * indicators. The page and count fields come from each response and decide whether more pages are
 * requested and whether pull-to-load stays on. Tapping the keyword reopens the search screen,
 * tapping a row opens that thread's detail, and Back behaves according to isFirst, which is read
 * from the arguments.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BbsThreadsEntity;
import com.milalin.android.steelpad.bean.QueryBbsThreadPageEntity;
import com.milalin.android.steelpad.bean.QueryHotBbsThreadPageEntity;
import com.milalin.android.steelpad.presenter.CommunityListPresenter;
import com.milalin.android.steelpad.ui.adapter.CommunityListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityListView;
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
public class SqSearchDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.XListViewListener, ICommunityListView, TraceFieldInterface {
    /**
     * Passed to requestData, which loads by keyword and page and does not branch on the type.
     */
    private static final int DEFAULT_TYPE = 0;

    @BindView(R.id.ll_nodatas)
    LinearLayout llNodatas;
    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv)
    TextView tv;
    CommunityListPresenter presenter;
    CommunityListAdapter adapter;
    /**
     * Shared list behind the adapter. It stays null until the first successful response, and
     * showLoading and showFailedError use that null to tell a first load from a later one.
     */
    List<BbsThreadsEntity> threads;
    /**
     * Last page number reported by the server; onLoadMore asks for page + 1 and onRefresh resets
     * it to 1.
     */
    private int page = 1;
    /**
     * Total number of matching threads reported by the server; once threads holds this many,
     * pull-to-load is turned off.
     */
    private int count = 1;
    String keyword;
    String lastKeyword;
    /**
     * Read from the arguments; onKeyDown uses it to decide whether Back returns to the search
     * screen or only closes this one.
     */
    private boolean isFirst = true;

    @Override
    protected boolean isLoadingEnabled() {
        return super.isLoadingEnabled();
    }

    @Override
    protected boolean needsNetworkCheck() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Asks the presenter to cancel before the base teardown runs.
        if (this.presenter != null) {
            this.presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // The keyword arrives under "data" and is used unchanged for every request and as the
        // title text.
        this.keyword = savedInstanceState.getString("data");
        isFirst = savedInstanceState.getBoolean("isFrist");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchdetail;
    }

    @Override
    protected View getContentView() {
        return this.lv;
    }


    @Override
    protected void initViews() {
        // Created only once, so a repeated initViews keeps the same presenter.
        if (this.presenter == null) {
            this.presenter = new CommunityListPresenter(this);
        }
        // page is still 1 here, so the first request fetches the first page.
        requestData(DEFAULT_TYPE);

        tv.setText(keyword);

        // Hands the keyword back to the search screen under "result" with "flag" false, then
        // closes this screen so it does not stay behind the search screen.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                bundle.putString("result", keyword);
                bundle.putBoolean("flag",false);
                openActivity(SqSearchActivity.class, bundle);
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
        // Both pull gestures start enabled; loadListData turns pull-to-load off once every thread
        // is shown.
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);
        lv.setHeaderDividersEnabled(false);
        lv.setFooterDividersEnabled(false);

    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int type) {
        // Uses the stored page, not the type; before any response arrives that is page 1.
        this.presenter.loadThreadList(keyword, "", page);
    }

    @Override
    public void loadListData(QueryBbsThreadPageEntity data) {
        // Stops any running refresh or load-more indicator as soon as a response arrives.
        finishRefresh();
        // The server's page and count strings become the paging state; a non-numeric value makes
        // parseInt throw NumberFormatException.
        this.page = Integer.parseInt(data.getPage());
        this.count = Integer.parseInt(data.getCount());

        // The first response creates the adapter around the response list; later responses reuse
        // that adapter.
        if (adapter == null) {
            threads = data.getBbsThreads();
            adapter = new CommunityListAdapter(this.context, threads);
            this.lv.setAdapter(adapter);
        } else {
            // Page "1" is treated as a refresh, so the list is replaced; any other page is
            // appended to the existing list.
            if (data.getPage().equals("1")) {
                threads = data.getBbsThreads();
                this.adapter.setThreads(threads);
            } else {
                threads.addAll(data.getBbsThreads());
                this.adapter.setThreads(threads);
            }
        }
        // Example with count 25 and pages of 10: after two pages, 20 < 25 keeps pull-to-load on,
        // and the third page brings the size to 25 and turns it off.
        if (threads.size() >= count) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        // An empty result shows the no-data view.
        if (threads.size() == 0) {
            llNodatas.setVisibility(View.VISIBLE);
        } else {
            llNodatas.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadHotListData(QueryHotBbsThreadPageEntity data) {

    }

    @Override
    public void onRefresh() {
        // Resets to the first page; the field is set again from the response.
        this.page =1;
        this.presenter.loadThreadList(keyword, "", page);
    }

    @Override
    public void onLoadMore() {
        // When no list exists yet or all count threads are loaded there is nothing to fetch, so
        // only the load-more indicator is stopped.
        if (((threads) == null) || threads.size() >= count) {
            finishRefresh();
        } else {
            // page itself advances only when loadListData parses the response, so pulling again
            // before that response arrives asks for the same page.
            this.presenter.loadThreadList(keyword, "", this.page + 1);
        }
    }

    private void finishRefresh() {
        // lv is null once the bindings are cleared, and this runs from presenter callbacks as well
        // as list gestures.
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            // Stamps the list header with the current time as month-day hour:minute.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            String date = dateFormat.format(new Date());
            lv.setRefreshTime(date);
        }
    }

    // position is offset by one because of the list header
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The id of the tapped thread is passed to the detail screen under "threadId".
        String threadId = this.threads.get(position - 1).getId();
        Bundle bundle = new Bundle();
        bundle.putString("threadId", threadId);
        openActivity(CommunitypagedetailActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void showFailedError(String message) {
        // With no list yet, the base class shows its full error state; once threads exist, a toast
        // keeps the list visible.
        if (threads == null) {
            super.showFailedError(message);
        } else {
            showToast(message);
        }
        // Indicators and progress are stopped on every failure so the list does not stay in a
        // loading state.
        finishRefresh();
        hideProgress();
    }

    @Override
    public void showLoading() {
        // The base loading view is shown only for the first load; later refreshes rely on the
        // list's own indicators.
        if (threads == null) {
            super.showLoading();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back when isFirst is true closes the screen before the default handling; other keys
        // get only the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && !isFirst) {
            // When isFirst is false, Back reopens the search screen instead and consumes the key.
            openActivity(SqSearchActivity.class);
            finish();
            return true;
        }
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing for this screen starts after the base creation has run.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the tracing state monitor before the base call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
