/*
 * Shows the user's favorited posts as a paged list. onRefresh or a scroll to the bottom calls
 * requestData, and the presenter answers through loadListData, showFailedError or batchDelSuccess.
 * An EBEditEntity event switches edit mode, where row taps toggle each item's checked flag instead
 * of opening the post. The select-all box, checkedPositions and the delete label are kept in step
 * with those flags.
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
import com.milalin.android.steelpad.bean.EBE.EBEditEntity;
import com.milalin.android.steelpad.bean.QueryFavoriteForumPageEntity;
import com.milalin.android.steelpad.presenter.IMyCommunityFavoritePresenter;
import com.milalin.android.steelpad.presenter.MyCommunityFavoritePresenter;
import com.milalin.android.steelpad.ui.activity.CommunitypagedetailActivity;
import com.milalin.android.steelpad.ui.adapter.CommunityFavoriteAdapter;
import com.milalin.android.steelpad.ui.viewinterface.IMyCommunityFavoriteView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的社区-收藏：收藏的帖子，下拉刷新、滑到底部加载下一页；编辑状态下可勾选后批量取消收藏
 */
public class CommunityFavoriteFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, IMyCommunityFavoriteView {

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

    private QueryFavoriteForumPageEntity favoritePage;
    private CommunityFavoriteAdapter adapter;
    private List<QueryFavoriteForumPageEntity.FavoriteForumBean> favorites;
    /**
     * currentPage is the page last requested and loadedPage the page last delivered; they differ
     * only while a next-page request is pending or after it failed.
     */
    private int currentPage = 1;
    private int loadedPage = 1;
    private int totalPages = 1;
    /**
     * True when reloading from page 1, false when appending the next page; loadListData uses it to
     * replace or extend favorites.
     */
    private boolean isRefresh = true;
    /**
     * Key and value are both the list index; only the size is read, as the count on the delete
     * label.
     */
    private Map<Integer, Integer> checkedPositions = new ArrayMap<>();
    private IMyCommunityFavoritePresenter presenter;
    /** 由代码取消全选时，全选框的监听不改动各条的选中状态 */
    private boolean pendingCheckReset = false;
    private boolean editMode = false;
    /** 尚未完成的取消收藏请求数 */
    private int pendingDeletes = 0;
    /** 正在请求某一页时为 true，此时滚到底部不再发起请求 */
    private boolean loading = false;

    public static CommunityFavoriteFragment loadDataOnce() {
        Bundle bundle = new Bundle();
        CommunityFavoriteFragment frag = new CommunityFavoriteFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {
        // Only the first load fetches. The select-all box stays unclickable until loadListData
        // enables it, so it can't act on a null list.
        if (favorites == null) {
            checkbox.setClickable(false);
            onRefresh();
        }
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
        return swipefreshlayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communityreplypage;
    }

    @Override
    protected void initViews() {
        swipefreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        swipefreshlayout.setOnRefreshListener(this);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set when code turns the box off because one item was unchecked or new items
                // arrived; the item checks stay and the flag is consumed here.
                if (pendingCheckReset) {
                    refreshDeleteLabel();
                    adapter.setData(favorites);
                    pendingCheckReset = false;
                    return;
                }
                // A user toggle applies to every loaded item; e.g. with 3 items, checking adds
                // keys 0, 1 and 2, and the label reads 删除(3).
                for (int i = 0; i < favorites.size(); i++) {
                    favorites.get(i).setChecked(isChecked);
                    if (isChecked) {
                        checkedPositions.put(i, i);
                    } else {
                        checkedPositions.remove(i);
                    }
                }
                refreshDeleteLabel();
                adapter.setData(favorites);
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A next page is requested only when scrolling stops with the last row visible and
                // no request pending, so one fling can't send duplicate requests.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && !loading
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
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
            presenter = new MyCommunityFavoritePresenter(this);
        }
    }

    @Override
    public void requestData(int mode) {
        if (isRefresh) {
            currentPage = 1;
            loadedPage = 1;
            loading = true;
            presenter.loadFavorites(currentPage);
        } else {
            // After a failed next-page request, currentPage is one ahead. E.g. with loadedPage 2
            // and currentPage 3 it resets to 2, so the retry asks for page 3 again and not page 4.
            if (currentPage != loadedPage) currentPage = loadedPage;
            if (totalPages > currentPage) {
                currentPage++;
                loading = true;
                presenter.loadFavorites(currentPage);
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
     * 勾选的收藏逐条取消(取消收藏的接口一次取消一条)，全部完成后刷新
     */
    @OnClick(R.id.tv_del)
    public void onClick() {
        if (favorites != null) {
            // The count is reset and rebuilt here so batchDelSuccess can tell which success is the
            // last.
            pendingDeletes = 0;
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).isChecked()) {
                    pendingDeletes++;
                    presenter.deleteFavorite(favorites.get(i).getFavoriteId());
                }
            }
            if (pendingDeletes == 0) {
                showToast("请至少选择一篇帖子");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!editMode) {
            Bundle bundle = new Bundle();
            bundle.putString("threadId", favorites.get(position).getId());
            openActivityWithBundle(CommunitypagedetailActivity.class, bundle);
        } else {
            if (favorites.get(position).isChecked()) {
                favorites.get(position).setChecked(false);
                checkedPositions.remove(position);
                // Unchecking one item must also clear select-all without its listener clearing
                // every other item. The flag is set only when the box is on, because
                // setChecked(false) on a box that is already off fires no callback to consume it.
                if (checkbox.isChecked()) {
                    pendingCheckReset = true;
                }
                checkbox.setChecked(false);
            } else {
                favorites.get(position).setChecked(true);
                checkedPositions.put(position, position);
                // The box turns on only when this tap completes the selection; its listener then
                // re-marks every item, which changes nothing.
                checkbox.setChecked(isAllChecked());
            }
            refreshDeleteLabel();
            adapter.setData(favorites);
        }
    }

    private boolean isAllChecked() {
        for (int i = 0; i < favorites.size(); i++) {
            if (!favorites.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    private void refreshDeleteLabel() {
        if (checkedPositions.size() == 0) {
            tvDel.setText("删除");
        } else {
            tvDel.setText("删除" + "(" + checkedPositions.size() + ")");
        }
    }

    @Override
    public void batchDelSuccess() {
        // Only the last outstanding deletion goes on. With 3 requests, the first two successes
        // return early, and the third toasts, reloads and posts EBEditEntity(false) to leave edit
        // mode.
        if (--pendingDeletes > 0) return;
        showToast("取消收藏成功");
        onRefresh();
        EventBus.getDefault().post(new EBEditEntity(false));
    }

    @Override
    public void loadListData(QueryFavoriteForumPageEntity favoritePage) {
        dismissRefresh();
        loading = false;
        this.favoritePage = favoritePage;
        if (isRefresh) {
            favorites = favoritePage.getFavoriteForum();
        } else {
            favorites.addAll(favoritePage.getFavoriteForum());
        }
        // Marks the requested page as delivered, so the next scroll request advances from it.
        loadedPage = currentPage;
        try {
            totalPages = Integer.parseInt(favoritePage.getPagenum());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            totalPages = 1;
        }
        // The adapter is created on the first response. An edit mode switched on before that is
        // applied now, since changeModel had no adapter to update.
        if (adapter == null) {
            adapter = new CommunityFavoriteAdapter(context, favorites);
            lv.setAdapter(adapter);
            if (editMode) adapter.setSelectable(editMode);
        } else {
            adapter.setData(favorites);
        }
        checkbox.setClickable(true);
        // Newly appended items are unchecked, so select-all must go off while the existing checks
        // stay. The flag is cleared again when the box is already off, since no callback would
        // consume it.
        if (!isRefresh) {
            pendingCheckReset = true;
        }
        if (!checkbox.isChecked()) {
            pendingCheckReset = false;
        } else {
            // Turning the box off fires the listener, which either consumes the flag or, when the
            // flag is clear, unchecks every item.
            checkbox.setChecked(false);
        }
        if (isRefresh) {
            checkedPositions.clear();
            refreshDeleteLabel();
        }
    }

    @Override
    @Subscribe
    public void changeModel(EBEditEntity entity) {
        // Stored as well as applied, because the adapter may not exist yet.
        editMode = entity.isEdit();
        if (adapter != null) {
            adapter.setSelectable(entity.isEdit());
        }
        rlDel.setVisibility(entity.isEdit() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs every time the fragment starts, while unregistering happens
        // only in onDestroy.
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
        // Views are null after unbinding, so a response arriving late does nothing here.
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
        // The full-page loading state appears only before the first data; later loads keep the
        // list on screen.
        if (favorites == null) {
            super.showLoading();
        }
    }

    @Override
    public void showFailedError(String errMsg) {
        // With no list yet, the failure replaces the page; otherwise a toast shows over the
        // existing rows. Clearing loading lets the next scroll retry.
        if (favorites == null) {
            super.showFailedError(errMsg);
        } else {
            showToast(errMsg);
        }
        loading = false;
        dismissRefresh();
    }
}
