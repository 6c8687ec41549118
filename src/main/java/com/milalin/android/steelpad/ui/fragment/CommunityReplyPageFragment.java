/*
 * Shows the signed-in user's community replies as a paged list, with pull-to-refresh,
 * scroll-to-bottom paging, and an edit mode where replies are checked and deleted in batch.
 * Refreshes and scroll paging both go through requestData, which asks the presenter for a page.
 * The presenter answers through loadListData or showFailedError. Deleting sends the checked ids to
 * the presenter; batchDelSuccess then reloads page one and posts an event that ends edit mode.
 * Edit mode is switched by EBEditEntity events while the fragment is registered on EventBus. The
 * reply list, checkedPositions, the select-all checkbox and pendingCheckReset are shared between
 * the click, checkbox and load callbacks and must be kept in step.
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
import com.milalin.android.steelpad.bean.BbsReplysEntity;
import com.milalin.android.steelpad.bean.EBE.EBEditEntity;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageEntity;
import com.milalin.android.steelpad.presenter.CommunityReplyPresenter;
import com.milalin.android.steelpad.presenter.MyCommunityReplyPresenter;
import com.milalin.android.steelpad.ui.activity.CommunitypagedetailActivity;
import com.milalin.android.steelpad.ui.activity.MyCommunityActivity;
import com.milalin.android.steelpad.ui.adapter.CommunityBbsReplyAdapter;
import com.milalin.android.steelpad.ui.viewinterface.IMyCommunityReplyView;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class CommunityReplyPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, IMyCommunityReplyView {

    /**
     * The only mode requestData handles; isRefresh decides whether it reloads page one or fetches
     * the next page.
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
     * Latest page response; its nickname is handed to the adapter on every redraw, so it must be
     * set before any checkbox or item click redraws the list.
     */
    private QueryBbsReplyPageEntity replyPage;
    private CommunityBbsReplyAdapter adapter;
    /**
     * Null until the first page arrives; loadData, showLoading and showFailedError treat null as
     * "nothing shown yet".
     */
    private List<BbsReplysEntity> replys;

    /**
     * currentPage is the page last requested, loadedPage the page last received, and totalPages
     * the server's page count; they differ only while a next-page request is pending or after one
     * failed.
     */
    private int currentPage = 1;
    private int loadedPage = 1;
    private int totalPages = 1;
    /**
     * True replaces the list with the response, false appends the response to it.
     */
    private boolean isRefresh = true;
    /**
     * True while a page request is in flight, so scrolling to the bottom does not start another.
     */
    private boolean loading = false;
    /**
     * Key and value are both the list position; only the size is read, to show the count on the
     * delete label.
     */
    private Map<Integer, Integer> checkedPositions = new ArrayMap<>();

    private CommunityReplyPresenter presenter;
    /**
     * Set before the select-all checkbox is unchecked from code, so its listener redraws without
     * clearing the checks on the other items.
     */
    private boolean pendingCheckReset = false;

    /**
     * Arguments are an empty bundle; readArguments reads nothing from it.
     */
    public static CommunityReplyPageFragment loadDataOnce() {
        Bundle bundle = new Bundle();
        CommunityReplyPageFragment frag = new CommunityReplyPageFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {
        // Fetches only when nothing is loaded yet; the select-all checkbox stays unclickable until
        // the first page arrives, because its listener needs replys and replyPage.
        if (replys == null) {
            checkbox.setClickable(false);
            onRefresh();
        }
    }

    @Override
    protected void onVisible() {
        // Every time the fragment becomes visible, the list reloads from page one.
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
    protected void initViews() {
        //设置刷新样式
        swipefreshlayout.setColorSchemeColors(getResources()
                .getColor(R.color.bg_blue));
        swipefreshlayout.setOnRefreshListener(this);
        swipefreshlayout.requestDisallowInterceptTouchEvent(true);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 由代码取消全选时只刷新界面，不改动各条的选中状态
                if (pendingCheckReset) {
                    refreshDeleteLabel();
                    adapter.setData(replys, replyPage.getNikeName());
                    pendingCheckReset = false;
                    return;
                }

                // A select-all or select-none made by the user is copied onto every item and into
                // the map; with three replies, checking gives entries 0, 1 and 2 and the label
                // shows a count of 3.
                for (int i = 0; i < replys.size(); i++) {
                    replys.get(i).setChecked(isChecked);
                    if (isChecked) {
                        checkedPositions.put(i, i);
                    } else {
                        checkedPositions.remove(i);
                    }
                }
                refreshDeleteLabel();
                adapter.setData(replys, replyPage.getNikeName());
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page is requested only once scrolling stops with the last row visible
                // and no request is in flight, so a fling does not queue duplicate requests.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (!loading && view.getLastVisiblePosition() == view.getCount() - 1) {
                        isRefresh = false;
                        requestData(REFRESH_MODE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        lv.setOnItemClickListener(this);

        // The presenter is created once and kept when the view is rebuilt.
        if (presenter == null) {
            presenter = new MyCommunityReplyPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communityreplypage;
    }

    @Override
    public void requestData(int mode) {
        switch (mode) {
            case REFRESH_MODE:
                // A refresh starts over at page one and resets loadedPage to match.
                if (isRefresh) {
                    currentPage = 1;
                    loadedPage = 1;
                    loading = true;
                    presenter.loadReplies(currentPage);
                } else {
                    // Rolls back a page number left raised by a failed next-page request; for
                    // example, with page 2 loaded and a request for page 3 failed, currentPage
                    // goes back to 2 and page 3 is asked for again.
                    if (currentPage != loadedPage) currentPage = loadedPage;
                    // With totalPages 3 and currentPage 3, no request is made and a no-more toast
                    // is shown instead.
                    if (totalPages > currentPage) {
                        currentPage++;
                        loading = true;
                        presenter.loadReplies(currentPage);
                        // The progress view is shown only for next-page loads; refreshes rely on
                        // the swipe spinner.
                        showProgress();
                    } else {
                        showToast(context.getResources().
                                getString(R.string.nomore_loading));
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        requestData(REFRESH_MODE);
    }

    @OnClick(R.id.tv_del)
    public void onClick() {

        if (replys != null) {
            // Joins the ids of checked replies, each followed by a comma, so ids 5 and 9 give
            // "5,9,"; an empty result means nothing is checked and the request is skipped with a
            // toast.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < replys.size(); i++) {
                if (replys.get(i).isChecked()) {
                    sb.append(replys.get(i).getId()).append(",");
                }
            }
            String result = sb.toString();
            if (!StringUtils.isEmpty(result)) {
                showProgress();
                presenter.deleteReply(result);
            } else {
                showToast("请至少选择一篇帖子");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Outside edit mode, a tap opens the thread detail for the reply's thread id; in edit
        // mode, it toggles that reply's check instead.
        if (!editMode) {
            Bundle bundle = new Bundle();
            bundle.putString("threadId",replys.get(position).getThreadId());
            openActivityWithBundle(CommunitypagedetailActivity.class,bundle);
            NBSEventTraceEngine.onItemClickExit();
        } else {
            if (replys.get(position).isChecked()) {
                replys.get(position).setChecked(false);
                checkedPositions.remove(position);
                // If select-all was on, the listener must not clear every item when the checkbox
                // is unchecked below, so the flag is raised first.
                if (checkbox.isChecked()) {
                    pendingCheckReset = true;
                }

                checkbox.setChecked(false);
            } else {
                replys.get(position).setChecked(true);
                checkedPositions.put(position, position);

                // Checking the last unchecked item turns select-all on; its listener then marks
                // every item again, which leaves them all checked.
                checkbox.setChecked(isAllChecked());
            }
            refreshDeleteLabel();
            adapter.setData(replys, replyPage.getNikeName());
            NBSEventTraceEngine.onItemClickExit();
        }
    }

    /**
     * Returns true only if every reply is checked, so an empty list counts as all checked.
     */
    public boolean isAllChecked() {
        boolean ischeck = true;
        for (int i = 0; i < replys.size(); i++) {
            if (!replys.get(i).isChecked()) {
                ischeck = false;
            }
        }
        return ischeck;
    }

    /**
     * The label shows the bare delete text when nothing is checked, and the same text with the
     * count in parentheses otherwise.
     */
    public void refreshDeleteLabel() {
        if (checkedPositions.size() == 0) {
            tvDel.setText("删除");
        } else {
            tvDel.setText("删除" + "(" + checkedPositions.size() + ")");
        }
    }

    /**
     * Reloads from page one and posts a non-edit event, so this fragment and other subscribers
     * leave edit mode.
     */
    @Override
    public void batchDelSuccess() {
        showToast("删除帖子成功");
        onRefresh();
        EventBus.getDefault().post(new EBEditEntity(false));
    }

    @Override
    public void loadListData(QueryBbsReplyPageEntity replyPage) {
        // The spinner and the in-flight flag are cleared first, so the scroll listener can request
        // again.
        dismissRefresh();
        loading = false;

        this.replyPage = replyPage;
        if (isRefresh) {
            replys = replyPage.getBbsReplys();
        } else {
            replys.addAll(replyPage.getBbsReplys());
        }
        // Only a page that actually arrived is recorded as loaded; requestData uses this to undo a
        // failed increment.
        loadedPage = currentPage;
        try {
            // An unparsable page count falls back to 1, which stops any further paging.
            totalPages = Integer.parseInt(replyPage.getPagenum());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            totalPages = 1;
        }
        // The adapter is created with the first data; if an edit event came earlier, its
        // selectable state is applied now.
        if (adapter == null) {
            adapter = new CommunityBbsReplyAdapter(context, replys, replyPage.getNikeName());
            lv.setAdapter(adapter);
            if (editMode) adapter.setSelectable(editMode);
        } else {
            adapter.setData(replys, replyPage.getNikeName());
        }
        checkbox.setClickable(true);

        // Appended items come in unchecked, so an active select-all is turned off; the flag makes
        // that uncheck keep the existing checks.
        if (!isRefresh) {
            pendingCheckReset = true;
        }
        // If the checkbox is already off, setChecked(false) fires no listener, so the flag is
        // cleared here to avoid swallowing a later user uncheck.
        if (!checkbox.isChecked()) {
            pendingCheckReset = false;
        } else {
            checkbox.setChecked(false);
        }

        // After a refresh the old positions no longer match the new list, so the map and label are
        // reset.
        if (isRefresh) {
            checkedPositions.clear();
            refreshDeleteLabel();
        }

        ((MyCommunityActivity) context).updateUserInfo(
                replyPage.getFaceIco(),
                replyPage.getUserType(),
                replyPage.getNikeName(),
                replyPage.getThreads(),
                replyPage.getReplys()
        );
    }

    /**
     * Follows the latest EBEditEntity event; onItemClick uses it to choose between opening a
     * thread and toggling a check.
     */
    private boolean editMode = false;

    @Override
    @Subscribe
    public void changeModel(EBEditEntity entity) {
        // Shows the delete bar and makes list items selectable in edit mode, and hides the bar
        // otherwise; if the adapter does not exist yet, loadListData applies the mode later.
        editMode = entity.isEdit();
        if (adapter != null) {
            adapter.setSelectable(entity.isEdit());
        }
        if (entity.isEdit()) {
            rlDel.setVisibility(View.VISIBLE);
        } else {
            rlDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart can run many times, so registration is guarded to avoid registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters and cancels pending requests before teardown, so no event or presenter
        // callback reaches a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    /**
     * Returns early when the views are unbound; otherwise stopping the spinner is posted to the
     * layout's queue so it runs after the current frame's work.
     */
    public void dismissRefresh() {
        if (swipefreshlayout == null) return;

        swipefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                swipefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * The full-screen loading view is used only before the first page; later loads keep the list
     * visible.
     */
    @Override
    public void showLoading() {
        if (replys == null) {
            super.showLoading();
        }
    }

    /**
     * Before the first page, the error replaces the content; afterwards it is only a toast. Either
     * way the in-flight flag is cleared so paging can be retried.
     */
    @Override
    public void showFailedError(String errMsg) {
        if (replys == null) {
            super.showFailedError(errMsg);
        } else {
            showToast(errMsg);
        }

        loading = false;
        dismissRefresh();
    }

}
