/*
 * Shows a paged list of exchange entries in a sticky-header list, with pull-to-refresh and loading
 * of the next page when the list is scrolled to its end. initViews creates the ExchangePresenter
 * and wires up the refresh and scroll listeners. loadData, onRefresh and the scroll listener all
 * go through requestData, which picks a page from the shared refresh flag, currentPage and
 * totalPages, then asks the presenter for it. The presenter answers through loadListData or
 * showFailedError; these replace or extend exchangeList, update the adapter and the empty view,
 * and stop the refresh spinner. onDestroy cancels the presenter.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetExchangeEntity;
import com.milalin.android.steelpad.presenter.ExchangePresenter;
import com.milalin.android.steelpad.ui.adapter.ExchangeAdapter;
import com.milalin.android.steelpad.ui.view.floatview.StickyListHeadersListView;
import com.milalin.android.steelpad.ui.viewinterface.IExchangeView;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * <p>
 * 积分兑换fragment
 */
public class PointsExchangeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IExchangeView{
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.ll_nodatas)
    LinearLayout llNodatas;
    @BindView(R.id.lv)
    StickyListHeadersListView lv;

    /**
     * Chooses how the next response is used: true restarts from page 1 and replaces the list,
     * false fetches the next page and appends it. Callers set it before calling requestData,
     * because requestData reads it.
     */
    private boolean refresh = true;
    /**
     * Advanced before a load-more request is sent, and stepped back in showFailedError if that
     * request fails.
     */
    private int currentPage = 1;
    /**
     * Updated from the server's pagenum. While it is still 1, scrolling to the end only shows the
     * no-more toast.
     */
    private int totalPages = 1;

    private static final int DEFAULT_LOAD_TYPE = 0;

    private ExchangePresenter presenter;

    private ExchangeAdapter adapter;

    /**
     * Stays null until the first successful response. showLoading and showFailedError use null to
     * tell the first load apart from later ones.
     */
    private List<GetExchangeEntity.ExchangeBean> exchangeList;

    /**
     * Returns a fragment with an empty Bundle; readArguments reads nothing from it.
     */
    public static PointsExchangeFragment loadDataOnce() {
        Bundle args = new Bundle();

        PointsExchangeFragment fragment = new PointsExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle b) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_points;
    }

    @Override
    protected View getLoadingTarget() {
        return swiperefreshlayout;
    }

    @Override
    protected void initViews() {
        if (presenter == null) {
            presenter = new ExchangePresenter(this);
        }
        swiperefreshlayout.setColorSchemeColors(this.getResources().getColor(R.color.bg_blue));
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.requestDisallowInterceptTouchEvent(true);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A state of 0 is SCROLL_STATE_IDLE, so this fires only once scrolling stops with
                // the last row visible. For example, with 20 rows and last visible position 19, it
                // requests page currentPage + 1.
                if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
                    refresh = false;
                    requestData(DEFAULT_LOAD_TYPE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int i, int i2, int i3) {

            }
        });
    }

    @Override
    protected void loadData() {
        requestData(DEFAULT_LOAD_TYPE);
    }

    /**
     * Posts the stop to the view's message queue. Both null checks are needed because unbind sets
     * swiperefreshlayout to null, possibly before the posted Runnable runs.
     */
    public void onFirstHidden() {
        if (swiperefreshlayout != null) {
            swiperefreshlayout.post(new Runnable() {
                @Override
                public void run() {
                    if (null != swiperefreshlayout) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        refresh = true;
        requestData(DEFAULT_LOAD_TYPE);
    }

    @Override
    public void showFailedError(String error) {
        // Undoes the increment made by requestData. For example, a failed request for page 3 puts
        // currentPage back from 3 to 2, so the next scroll asks for page 3 again.
        if(!refresh && currentPage > 1){
            currentPage--;
        }
        // Only a failed first load uses the base error view; later failures just show a toast, so
        // the list already on screen stays.
        if(exchangeList == null){
            super.showFailedError(error);
        }else {
            showToast(error);
        }
        onFirstHidden();
    }

    @Override
    public void showLoading() {
        // The base loading view is shown only on the first load, so refreshing and loading more
        // never cover a list that is already shown.
        if(exchangeList == null){
            super.showLoading();
        }
    }

    @Override
    public void requestData(int loadType) {
        // A refresh always restarts at page 1. Load-more runs only while pages remain; for
        // example, totalPages 3 with currentPage 3 shows the no-more toast and sends nothing.
        if(refresh){
            currentPage = 1;
            presenter.loadList(currentPage);
        }else{
            if(totalPages>currentPage){
                currentPage++;
                presenter.loadList(currentPage);
            }else{
                showToast(context.getResources().getString(R.string.nomore_loading));
            }
        }
    }

    @Override
    public void loadListData(GetExchangeEntity result) {
        onFirstHidden();
        if(result!=null){
            // A refresh swaps in the response's list; load-more adds the new entries to the
            // existing list.
            if(refresh){
                exchangeList = result.getExchangeList();
            }else {
                exchangeList.addAll(result.getExchangeList());
            }
            // The adapter is created and attached only once; after that the current list is passed
            // to it through setExchangeList.
            if(adapter==null){
                adapter = new ExchangeAdapter(context,exchangeList);
                lv.setAdapter(adapter);
            }else{
                adapter.setExchangeList(exchangeList);
            }
            // pagenum arrives as a string. When it is empty the previous totalPages is kept;
            // non-numeric text makes parseInt throw NumberFormatException.
            if(!StringUtils.isEmpty(result.getPagenum())) {
                this.totalPages = Integer.parseInt(result.getPagenum());
            }
            // The no-data view tracks the list after every successful response, so a refresh that
            // returns nothing brings it back.
            if(exchangeList.size() == 0){
                llNodatas.setVisibility(View.VISIBLE);
            }else{
                llNodatas.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // presenter is null if initViews never ran. It is cancelled before the base class
        // teardown.
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }
}
