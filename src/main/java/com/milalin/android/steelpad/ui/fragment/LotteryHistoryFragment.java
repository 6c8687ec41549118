/*
 * Shows a paged list of lottery history records in a sticky-header list inside a pull-to-refresh
 * layout, fetching pages through a presenter that answers through loadListData or showFailedError.
 * Pull-to-refresh sets isRefresh and asks for page 1; stopping the scroll with the last row
 * visible clears isRefresh and asks for the next page if totalPages allows it. The isRefresh flag
 * and currentPage are shared by the request, success and failure paths, so a failed next-page
 * request winds currentPage back. Replies either replace or extend the list held by the adapter,
 * and an empty result shows the no-data panel.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetLotteryHistoryEntity;
import com.milalin.android.steelpad.presenter.ILotteryHistoryPresenter;
import com.milalin.android.steelpad.presenter.LotteryHistoryPresenter;
import com.milalin.android.steelpad.ui.adapter.LotteryHistoryAdapter;
import com.milalin.android.steelpad.ui.view.floatview.StickyListHeadersListView;
import com.milalin.android.steelpad.ui.viewinterface.ILotteryHistoryView;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 抽奖历史记录
 */
public class LotteryHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ILotteryHistoryView {
    /**
     * Passed to requestData but not read there; the page and the refresh mode come from the fields
     * below.
     */
    private static final int DEFAULT_LOAD_TYPE = 0;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.ll_nodatas)
    LinearLayout llNodatas;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.lv)
    StickyListHeadersListView lv;
    private ILotteryHistoryPresenter presenter;
    /**
     * True means the next request reloads page 1 and the reply replaces the list; false means it
     * fetches the next page and appends. It stays false after a scroll-triggered load until the
     * next pull-to-refresh.
     */
    private boolean isRefresh = true;
    private List<GetLotteryHistoryEntity.LotteryHistoryBean> lotteryHistoryList;
    private LotteryHistoryAdapter adapter;
    /**
     * Page last requested; moved forward before a load-more request and moved back if that request
     * fails.
     */
    private int currentPage = 1;
    /**
     * Page count taken from the reply's pagenum; load-more stops once currentPage reaches it.
     */
    private int totalPages = 1;

    public static LotteryHistoryFragment loadDataOnce() {
        Bundle args = new Bundle();
        LotteryHistoryFragment fragment = new LotteryHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected void loadData() {
        requestData(DEFAULT_LOAD_TYPE);
    }

    @Override
    protected View getLoadingTarget() {
        return swiperefreshlayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_points;
    }

    @Override
    protected void initViews() {
        // The presenter is created only once, so rebuilding the views keeps the same presenter and
        // its pending requests.
        if (presenter == null) presenter = new LotteryHistoryPresenter(this);
        swiperefreshlayout.setColorSchemeColors(getResources().getColor(R.color.bg_blue));
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.requestDisallowInterceptTouchEvent(true);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State 0 is the idle state, so the next page is requested when scrolling stops
                // with the last row visible, not on every scroll event.
                if (scrollState == 0 && view.getLastVisiblePosition() == (view
                        .getCount() - 1)) {
                    isRefresh = false;
                    requestData(DEFAULT_LOAD_TYPE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Stops the refresh spinner; posting runs the change after pending work on the view's queue,
     * and the inner null check covers the field being cleared before the runnable runs.
     */
    public void onFirstHidden() {
        if (swiperefreshlayout != null) {
            swiperefreshlayout.post(new Runnable() {
                @Override
                public void run() {
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        requestData(DEFAULT_LOAD_TYPE);
    }

    @Override
    public void showFailedError(String failed) {
        // A failed load-more has already advanced currentPage in requestData, so it is stepped
        // back; e.g. going from page 2 to 3 fails, currentPage returns to 2, and the next scroll
        // retries page 3.
        if (!isRefresh && currentPage > 1) {
            --currentPage;
        }
        // With no list loaded yet, the base class shows its full error state; once data is shown,
        // only a toast appears so the list stays visible.
        if (lotteryHistoryList == null) {
            super.showFailedError(failed);
        } else {
            showToast(failed);
        }
        onFirstHidden();
    }

    @Override
    public void showLoading() {
        // The base loading view appears only before the first reply, so refreshes and load-more
        // keep the current list on screen.
        if (lotteryHistoryList == null) {
            super.showLoading();
        }
    }

    @Override
    public void requestData(int loadType) {
        if (isRefresh) {
            currentPage = 1;
            presenter.loadLotteryHistory(currentPage);
        } else {
            // Example: with totalPages 3 and currentPage 2, page 3 is requested; at currentPage 3
            // no request is sent and a no-more-data toast is shown.
            if (totalPages > currentPage) {
                ++currentPage;
                presenter.loadLotteryHistory(currentPage);
            } else {
                showToast(context.getResources().getString(R.string.nomore_loading));
            }
        }
    }

    @Override
    public void loadListData(GetLotteryHistoryEntity entity) {
        onFirstHidden();
        if (entity != null) {
            if (isRefresh) {
                // A refresh adopts the reply's list object as the backing list, which the adapter
                // then holds.
                lotteryHistoryList = entity.getLotteryHistoryList();
            } else {
                // Load-more appends onto the list kept from earlier replies, so a previous reply
                // must already have set it.
                lotteryHistoryList.addAll(entity.getLotteryHistoryList());
            }
            if (adapter == null) {
                adapter = new LotteryHistoryAdapter(context, lotteryHistoryList);
                lv.setAdapter(adapter);
            } else {
                adapter.setItems(lotteryHistoryList);
            }
            // totalPages changes only when pagenum is non-empty; otherwise the earlier value
            // remains.
            if (!StringUtils.isEmpty(entity.getPagenum())) {
                totalPages = Integer.parseInt(entity.getPagenum());
            }
            // The empty panel depends on the combined list size, not on the size of the last page.
            if (lotteryHistoryList.size() == 0) {
                llNodatas.setVisibility(View.VISIBLE);
                tvPrompt.setText("你暂时还没有任何的积分变动记录哦~");
            } else {
                llNodatas.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling pending requests keeps the presenter from calling back into a destroyed
        // fragment.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
}
