/*
 * Lists the user's own forum threads page by page. Pull-to-refresh reloads page 1, and scrolling
 * to the last row while the list is idle asks for the next page. The presenter fetches data and
 * calls back loadListData, which replaces or appends, or showFailedError. Edit mode, switched by
 * EBEditEntity events, lets the user check threads by tapping rows or the select-all box and
 * delete every checked id in one request; after success the list reloads and an event ends edit
 * mode. The page counters and the isRefresh, loading and pendingCheckReset flags are shared
 * between the scroll listener, refresh, the checkbox listener and the presenter callbacks.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BbsThreadsEntity;
import com.milalin.android.steelpad.bean.EBE.EBEditEntity;
import com.milalin.android.steelpad.bean.QueryMyForumThreadEntity;
import com.milalin.android.steelpad.presenter.IMyCommunityForumPagePresenter;
import com.milalin.android.steelpad.presenter.MyCommunityForumPagePresenter;
import com.milalin.android.steelpad.ui.activity.CommunitypagedetailActivity;
import com.milalin.android.steelpad.ui.activity.MyCommunityActivity;
import com.milalin.android.steelpad.ui.adapter.CommunityMyForumAdapter;
import com.milalin.android.steelpad.ui.viewinterface.IMyCommunityForumPageView;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的社区-帖子：我发表的帖子，下拉刷新、滑到底部加载下一页；编辑状态下可勾选后批量删除
 */
public class CommunityBbsPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, IMyCommunityForumPageView {

    /**
     * Passed to requestData, which ignores its argument and decides between refresh and load-more
     * from isRefresh.
     */
    public static final int REFRESH_MODE = 0x00;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.swipefreshlayout)
    SwipeRefreshLayout swipefreshlayout;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;

    /**
     * Holds only the most recent page response.
     */
    private QueryMyForumThreadEntity threadPage;
    private CommunityMyForumAdapter adapter;
    /**
     * Null until the first response arrives, and loadData, showLoading and showFailedError use
     * that to tell the first load apart. A refresh replaces it with the response's own list, and
     * later pages are appended to that list.
     */
    private List<BbsThreadsEntity> threads;
    /**
     * currentPage is the page requested most recently and loadedPage the last page whose data
     * arrived. For example, if page 3 fails, currentPage is 3 and loadedPage 2, and the next
     * scroll asks for page 3 again.
     */
    private int currentPage = 1;
    private int loadedPage = 1;
    /**
     * Parsed from the response's pagenum; stays 1 until the first response arrives.
     */
    private int totalPages = 1;
    private boolean isRefresh = true;
    /**
     * Keys and values are both row positions; only the size is read, to build the delete label.
     */
    private Map<Integer, Integer> checkedPositions = new ArrayMap<>();
    private IMyCommunityForumPagePresenter presenter;
    /** 由代码取消全选时，全选框的监听不改动各条的选中状态 */
    private boolean pendingCheckReset = false;
    private boolean editMode = false;
    /** 正在请求某一页时为 true，此时滚到底部不再发起请求 */
    private boolean loading = false;

    /**
     * The bundle is empty, and readArguments reads nothing from it.
     */
    public static CommunityBbsPageFragment loadDataOnce() {
        Bundle bundle = new Bundle();
        CommunityBbsPageFragment frag = new CommunityBbsPageFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {
        // Only the first load runs here. The select-all box stays unclickable until data arrives,
        // because its listener walks the threads list.
        if (threads == null) {
            checkbox.setClickable(false);
            onRefresh();
        }
    }

    @Override
    protected void onVisible() {
        // Every time the page becomes visible it reloads page 1, dropping appended pages, and the
        // response clears the checked positions.
        onRefresh();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTarget() {
        return swipefreshlayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communityreplypage;
    }

    @Override
    protected void initViews() {
        // Only the colour of the pull-to-refresh spinner is set here.
        swipefreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        swipefreshlayout.setOnRefreshListener(this);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set when code unchecks select-all because one row was unchecked or a new page
                // was appended. In that case only the label and list are redrawn, so the other
                // rows keep their ticks. The flag is cleared here, so it covers exactly one change
                // event.
                if (pendingCheckReset) {
                    refreshDeleteLabel();
                    adapter.setThreads(threads);
                    pendingCheckReset = false;
                    return;
                }
                // A real toggle by the user marks or unmarks every thread and records every
                // position. For example, checking the box with 5 threads shows "删除(5)".
                for (int i = 0; i < threads.size(); i++) {
                    threads.get(i).setChecked(isChecked);
                    if (isChecked) {
                        checkedPositions.put(i, i);
                    } else {
                        checkedPositions.remove(i);
                    }
                }
                refreshDeleteLabel();
                adapter.setThreads(threads);
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks for more only when scrolling has stopped, the last row is visible and no
                // request is in flight; the loading flag stops a repeat request for the same page.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && !loading
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // Marks the next request as load-more, so requestData advances the page
                    // instead of restarting at 1.
                    isRefresh = false;
                    requestData(REFRESH_MODE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        lv.setOnItemClickListener(this);
        if (presenter == null) {
            presenter = new MyCommunityForumPagePresenter(this);
        }
    }

    @Override
    public void requestData(int mode) {
        // A refresh resets both counters to 1 so a new page sequence starts.
        if (isRefresh) {
            currentPage = 1;
            loadedPage = 1;
            loading = true;
            presenter.loadForumThreads(currentPage);
        } else {
            // Resyncs currentPage to the last page that arrived, so after a failed load the same
            // page is requested again instead of being skipped.
            if (currentPage != loadedPage) currentPage = loadedPage;
            // For example, with totalPages 3 and loadedPage 2, page 3 is requested; at page 3 the
            // no-more toast shows and nothing is sent, so loading stays false.
            if (totalPages > currentPage) {
                currentPage++;
                loading = true;
                presenter.loadForumThreads(currentPage);
                // The progress view is shown only for load-more; a refresh relies on the swipe
                // spinner.
                showProgress();
            } else {
                showToast(context.getResources().getString(R.string.nomore_loading));
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        requestData(REFRESH_MODE);
    }

    /**
     * 勾选的帖子id以逗号连接后删除，如 "12,15,"
     */
    @OnClick(R.id.tv_del)
    public void onClick() {
        // Ids are collected from each thread's checked flag, not from checkedPositions, and the
        // trailing comma is kept. An empty result means nothing is checked.
        if (threads != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < threads.size(); i++) {
                if (threads.get(i).isChecked()) {
                    sb.append(threads.get(i).getId()).append(",");
                }
            }
            String result = sb.toString();
            if (!StringUtils.isEmpty(result)) {
                showProgress();
                presenter.deleteForumThread(result);
            } else {
                showToast("请至少选择一篇帖子");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Outside edit mode a tap opens the thread detail with its id.
        if (!editMode) {
            Bundle bundle = new Bundle();
            bundle.putString("threadId", threads.get(position).getId());
            openActivityWithBundle(CommunitypagedetailActivity.class, bundle);
        } else {
            if (threads.get(position).isChecked()) {
                threads.get(position).setChecked(false);
                checkedPositions.remove(position);
                // The flag is set only when the box is actually checked, because setChecked(false)
                // on an unchecked box fires no change event and the flag would then affect a later
                // real toggle.
                if (checkbox.isChecked()) {
                    pendingCheckReset = true;
                }
                checkbox.setChecked(false);
            } else {
                threads.get(position).setChecked(true);
                checkedPositions.put(position, position);
                // Checking the last unchecked row ticks select-all, and its listener then marks
                // every thread and records every position, which gives the same result; otherwise
                // the box stays as it is.
                checkbox.setChecked(isAllChecked());
            }
            refreshDeleteLabel();
            adapter.setThreads(threads);
        }
    }

    /**
     * Returns true for an empty list.
     */
    private boolean isAllChecked() {
        for (int i = 0; i < threads.size(); i++) {
            if (!threads.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    private void refreshDeleteLabel() {
        // With nothing checked the label is plain "删除"; otherwise it adds the count, for example
        // "删除(2)".
        if (checkedPositions.size() == 0) {
            tvDel.setText("删除");
        } else {
            tvDel.setText("删除" + "(" + checkedPositions.size() + ")");
        }
    }

    @Override
    public void batchDelSuccess() {
        showToast("删除帖子成功");
        // Refresh reloads page 1, which clears the checked positions, and EBEditEntity(false)
        // leaves edit mode here through changeModel and in every other subscriber.
        onRefresh();
        EventBus.getDefault().post(new EBEditEntity(false));
    }

    @Override
    public void loadListData(QueryMyForumThreadEntity threadPage) {
        dismissRefresh();
        // Cleared before anything else, so the next scroll to the bottom can ask for another page.
        loading = false;
        this.threadPage = threadPage;
        if (isRefresh) {
            // A refresh takes the response's list as the whole list, while load-more appends the
            // new threads to the existing one.
            threads = threadPage.getBbsThreads();
        } else {
            threads.addAll(threadPage.getBbsThreads());
        }
        // The page just requested is now confirmed as loaded, which requestData uses to compute
        // the next page.
        loadedPage = currentPage;
        try {
            // If pagenum cannot be parsed, totalPages falls back to 1, which stops further
            // load-more requests.
            totalPages = Integer.parseInt(threadPage.getPagenum());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            totalPages = 1;
        }
        if (adapter == null) {
            adapter = new CommunityMyForumAdapter(context, threads);
            lv.setAdapter(adapter);
            // Edit mode may have been switched on before the adapter existed; changeModel only
            // stored the flag then.
            if (editMode) adapter.setEditMode(editMode);
        } else {
            adapter.setThreads(threads);
        }
        // Data is present now, so the select-all listener can safely walk the threads.
        checkbox.setClickable(true);
        // After an append, select-all no longer holds, because the new rows are unchecked; the
        // flag makes the box listener keep the existing ticks when the box is unchecked below.
        if (!isRefresh) {
            pendingCheckReset = true;
        }
        // If the box is already unchecked no change event fires, so the flag is cleared at once.
        // After a refresh with the box checked the flag is false, so the listener unchecks every
        // thread.
        if (!checkbox.isChecked()) {
            pendingCheckReset = false;
        } else {
            checkbox.setChecked(false);
        }
        if (isRefresh) {
            // A refresh drops all recorded checks and resets the label.
            checkedPositions.clear();
            refreshDeleteLabel();
        }
        ((MyCommunityActivity) context).updateUserInfo(
                threadPage.getFaceIco(),
                threadPage.getUserType(),
                threadPage.getNikeName(),
                threadPage.getThreads(),
                threadPage.getReplys()
        );
    }

    @Override
    @Subscribe
    public void changeModel(EBEditEntity entity) {
        // Stored so that an adapter created later starts in the same mode.
        editMode = entity.isEdit();
        if (adapter != null) {
            adapter.setEditMode(entity.isEdit());
        }
        // The delete bar is visible only in edit mode.
        rlDel.setVisibility(entity.isEdit() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and the isRegistered check prevents registering twice;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    private void dismissRefresh() {
        // The view may already be unbound when a callback arrives; posting defers the change to
        // the view's message queue.
        if (swipefreshlayout == null) return;
        swipefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                swipefreshlayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void showLoading() {
        // The full loading view shows only before the first data arrives; later requests use the
        // spinner or progress view.
        if (threads == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String errMsg) {
        // A failure on the first load replaces the content with the error view, while later
        // failures only toast and keep the list. loading and the spinner are reset so the next
        // scroll can retry.
        if (threads == null) {
            super.showFailedError(errMsg);
        } else {
            showToast(errMsg);
        }
        loading = false;
        dismissRefresh();
    }
}
