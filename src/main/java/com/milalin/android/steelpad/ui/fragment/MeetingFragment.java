/*
 * Lists meetings in a pull-to-refresh, load-more list and opens a tapped meeting's web page. The
 * first page is requested as soon as the views are set up, and the presenter answers through
 * loadListData or showFailedError. Each reply carries its page number and a total item count: page
 * 1 replaces the list, later pages are appended, and load-more is switched off once the list holds
 * the total count. Tapping a row builds a WebInfoEntity from that meeting and opens
 * WebViewActivity with it.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.QueryMeetingPageEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.IMeetingPresenter;
import com.milalin.android.steelpad.presenter.MeetingPresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.MeetingListAdapter;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.viewinterface.IMeetingView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会议列表
 */

@NBSInstrumented
public class MeetingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, XListView.XListViewListener, IMeetingView {
    private static final int DEFAULT_LOAD_TYPE = 0;
    @BindView(R.id.lv)
    XListView lv;
    private IMeetingPresenter presenter;
    private List<QueryMeetingPageEntity.MeetingsBean> meetings;
    private MeetingListAdapter adapter;
    /**
     * Page of the most recent reply, read from the response; load-more asks for the page after it.
     */
    private int currentPage = 1;
    /**
     * Total number of meetings, compared against the loaded item count rather than a page count.
     */
    private int totalCount = 1;

    public static MeetingFragment loadDataOnce() {
        Bundle args = new Bundle();
        MeetingFragment fragment = new MeetingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected View getLoadingTarget() {
        return lv;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        if (presenter == null) presenter = new MeetingPresenter(this);
        lv.setOnItemClickListener(this);
        //设置刷新
        lv.setPullRefreshEnable(true);
        //设置加载
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        // The first page is requested here once the list is set up, which is why loadData does
        // nothing.
        requestData(DEFAULT_LOAD_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meeting;
    }

    @Override
    public void requestData(int loadType) {
        // Requests currentPage, which is 1 at first and after onRefresh; load-more skips this
        // method and asks for the next page directly.
        presenter.loadMeetings(currentPage);
    }

    @Override
    public void loadListData(QueryMeetingPageEntity entity) {
        onFirstHidden();
        hideProgress();
        // Both values are parsed from strings in the reply, so a non-numeric page or count throws
        // NumberFormatException.
        currentPage = Integer.parseInt(entity.getPage());
        totalCount = Integer.parseInt(entity.getCount());
        // The first reply creates the adapter with the reply's list; after that, page 1 replaces
        // the list and any other page appends to it.
        if (adapter == null) {
            meetings = entity.getMeetings();
            adapter = new MeetingListAdapter(context, meetings);
            lv.setAdapter(adapter);
        } else {
            if (currentPage == 1) {
                meetings = entity.getMeetings();
                adapter.setMeetings(meetings);
            } else {
                meetings.addAll(entity.getMeetings());
                adapter.setMeetings(meetings);
            }
        }
        // Example: with count 25 and pages of 10, load-more stays on at 10 and 20 items and is
        // switched off when the third page brings the list to 25.
        if (meetings.size() >= totalCount) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        // An empty list after any reply shows the base empty state.
        if (meetings.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        requestData(DEFAULT_LOAD_TYPE);
    }

    @Override
    public void onLoadMore() {
        // Once every item is loaded, only the footer animation is stopped; otherwise the next page
        // is requested and currentPage advances when its reply arrives.
        if (meetings.size() >= totalCount) {
            onFirstHidden();
        } else {
            presenter.loadMeetings(currentPage + 1);
        }
    }

    /**
     * Ends any running refresh or load-more animation and stamps the refresh header with the
     * current time as month-day hour:minute.
     */
    private void onFirstHidden() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            lv.setRefreshTime(format.format(new Date()));
        }
    }

    @Override
    public void showLoading() {
        // The full loading state appears only before any meetings arrive, so later loads keep the
        // list visible.
        if (meetings == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String failed) {
        // Without data, the base error state fills the screen; with data, a toast reports the
        // error and the list stays.
        if (meetings == null) {
            super.showFailedError(failed);
        } else {
            showToast(failed);
        }
        onFirstHidden();
        hideProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The trace engine's enter and exit calls bracket the whole handler body.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        WebInfoEntity info = new WebInfoEntity();
        info.setTitle(meetings.get(position - 1).getTitle()); //列表多了一个头部，所以此处减一
        info.setUrl(meetings.get(position - 1).getWebUrl()); //列表多了一个头部，所以此处减一
        info.setType("9");
        Bundle bundle = new Bundle();
        // The entity travels to WebViewActivity as a Serializable under the key webinfo.
        bundle.putSerializable("webinfo", info);
        openActivityWithBundle(WebViewActivity.class, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }
}
