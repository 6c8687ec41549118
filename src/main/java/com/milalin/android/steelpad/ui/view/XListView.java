/*
 * ListView with pull-down refresh and pull-up load-more built from XHeaderView and XFooterView.
 * onTouchEvent turns vertical drags into header height or footer bottom margin. On release it
 * starts a refresh when the header is taller than its measured height, or a load when the margin
 * passes PULL_LOAD_THRESHOLD, then a Scroller driven by computeScroll animates the header or
 * margin back. Stopping with the last row in view can also load. The caller gets onRefresh and
 * onLoadMore and ends each with stopRefresh or stopLoadMore.
 */
package com.milalin.android.steelpad.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.milalin.android.steelpad.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int SCROLL_DURATION = 400;

    /**
     * Footer bottom margin, in pixels, beyond which a pull-up counts as a load request.
     */
    private static final int PULL_LOAD_THRESHOLD = 50;
    /**
     * Finger travel is divided by this: a 90 px drag grows the header or margin by 50 px.
     */
    private static final float OFFSET_RATIO = 1.8f;
    /**
     * -1 means no drag position is recorded; onTouchEvent fills it in from the next event it sees.
     */
    private float lastTouchY = -1f;
    private Scroller scroller;
    /**
     * 0 while the scroller animates the header height, 1 while it animates the footer margin;
     * computeScroll picks its target from this.
     */
    private int scrollSource;
    private XListViewListener listener;
    /**
     * The caller's listener; the list's real scroll listener is always this view, which forwards
     * to it.
     */
    private OnScrollListener scrollListener;
    private XHeaderView headerView;
    private LinearLayout headerContent;
    /**
     * Header content height read after the first layout; pulling past it makes release start a
     * refresh, and a running refresh settles back to it.
     */
    private int headerHeight;
    private boolean footerAdded = false;
    private LinearLayout footerContainer;
    private XFooterView footerView;
    /**
     * Latest item count from onScroll, header and footer included, used to tell when the last row
     * is visible.
     */
    private int totalItemCount;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing = false;
    private boolean loadMoreEnabled = true;
    private boolean autoLoadEnabled = true;
    /**
     * Guards against a second load while one runs; footerLoading also stops drags from changing
     * the footer state during a load. stopLoadMore clears both.
     */
    private boolean isLoadingMore = false;
    private boolean footerLoading = false;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Registers this as the scroll listener through super, because the overridden
     * setOnScrollListener only stores the caller's listener.
     */
    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        super.setOnScrollListener(this);
        headerView = new XHeaderView(context);
        headerContent = (LinearLayout) headerView.findViewById(R.id.xlistview_header_content);
        addHeaderView(headerView);
        footerView = new XFooterView(context);
        footerContainer = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        footerContainer.addView(footerView, lp);

        // The header height is only known after layout, so the first global layout callback reads
        // it and then removes itself; the removal method was renamed at API 16.
        ViewTreeObserver vto = headerView.getViewTreeObserver();
        if(vto!=null){
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(16)
                @Override
                public void onGlobalLayout() {
                    headerHeight = headerContent.getHeight();
                    ViewTreeObserver vto = getViewTreeObserver();
                    if (vto != null) {
                        if (Build.VERSION.SDK_INT < 16) {
                            vto.removeGlobalOnLayoutListener(this);
                        } else {
                            vto.removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added on the first setAdapter only, so later calls do not add it twice.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerContainer);
        }
        super.setAdapter(adapter);
    }

    /**
     * INVISIBLE keeps the header's space, so pulling still grows it, but release starts no refresh
     * and invokeRefresh skips the callback.
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disabling collapses the footer and drops its click handler; enabling restores wrap-content
     * height, clears the loading flag and makes a footer click start a load.
     */
    public void setPullLoadEnable(boolean enable) {
        loadMoreEnabled = enable;
        if (!loadMoreEnabled) {
            footerView.setBottomMargin(0);
            footerView.hideFooter();
            footerView.setPadding(0, 0, 0, 0);
            footerView.setOnClickListener(null);
        } else {
            footerLoading = false;
            footerView.setPadding(0, 0, 0, 0);
            footerView.showFooter();
            footerView.setState(XFooterView.STATE_NO_MORE_DATA);
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    startLoadMore();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        }

    }

    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnabled = enable;
    }

    /**
     * Clears refreshing first, so resetHeaderHeight animates the header to 0 instead of stopping
     * at headerHeight.
     */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
    }


    /**
     * Does nothing unless a load is running; afterwards the footer shows the no-more-data text
     * again.
     */
    public void stopLoadMore() {
        if (footerLoading || isLoadingMore) {
            isLoadingMore = false;
            footerLoading = false;
            footerView.setState(XFooterView.STATE_NO_MORE_DATA);
        }
    }

    public void setRefreshTime(String time) {

    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    /**
     * Starts a refresh from code: shows the header at full height and marks it refreshing. The
     * READY or NORMAL state chosen in between is at once replaced by STATE_REFRESHING, and
     * invokeRefresh calls the listener only when pull refresh is enabled.
     */
    public void triggerRefresh() {
        headerView.setVisibleHeight(headerHeight);
        if (pullRefreshEnabled) {
            if (!refreshing) {
                if (headerView.getVisibleHeight() > headerHeight) {
                    headerView.setState(XHeaderView.STATE_READY);
                } else {
                    headerView.setState(XHeaderView.STATE_NORMAL);
                }
            }
        }
        refreshing = true;
        headerView.setState(XHeaderView.STATE_REFRESHING);
        invokeRefresh();

    }

    /**
     * ListView是否处于滚动状态
     */
    public interface XListViewScrollListener extends OnScrollListener {
        /**
         * @param view 滚动的ListView
         */
        void onXScroll(View view);
    }

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 调用invokeOnXScroll，告知监听者滚动状态
     */
    private void invokeOnXScroll() {
        // Only a listener that implements XListViewScrollListener hears about drag and scroller
        // movement.
        if (scrollListener instanceof XListViewScrollListener) {
            ((XListViewScrollListener) scrollListener).onXScroll(this);
        }
    }

    /**
     * Adds delta to the header height; the READY or NORMAL choice reads getVisibleHeight, which
     * still holds the height from the last layout. setSelection(0) keeps the list at its top so
     * the growing header stays in view.
     */
    private void updateHeaderHeight(float delta) {
        headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
        if (pullRefreshEnabled) {
            if (!refreshing) {
                if (headerView.getVisibleHeight() > headerHeight) {
                    headerView.setState(XHeaderView.STATE_READY);
                } else {
                    headerView.setState(XHeaderView.STATE_NORMAL);
                }
            }
        }
        setSelection(0);
    }


    /**
     * Animates the header to 0, or to headerHeight while refreshing. Example with headerHeight
     * 120: refreshing at 300 scrolls by -180 to 120; not refreshing, it scrolls to 0; refreshing
     * at 120 or less it stays put.
     */
    private void resetHeaderHeight() {
        int height = headerView.getVisibleHeight();
        if (height == 0)
            return;
        if (refreshing && height <= headerHeight)
            return;
        int finalHeight = 0;
        if (refreshing && height > headerHeight) {
            finalHeight = headerHeight;
        }
        scrollSource = 0;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    /**
     * Example: margin 40 plus delta 15 gives 55, above the threshold of 50, so the footer shows
     * ready. The state is left alone during a load or when load more is off, but the margin still
     * changes.
     */
    private void updateFooterMargin(float delta) {
        int height = footerView.getBottomMargin() + (int) delta;
        if (loadMoreEnabled && !footerLoading) {
            if (height > PULL_LOAD_THRESHOLD) {
                footerView.setState(XFooterView.STATE_READY);
            } else {
                footerView.setState(XFooterView.STATE_NO_MORE_DATA);
            }
        }
        footerView.setBottomMargin(height);
    }

    /**
     * Scrolls the margin from its current value back to 0; source 1 sends the scroller values to
     * the footer.
     */
    private void resetFooterMargin() {
        int margin = footerView.getBottomMargin();
        if (margin > 0) {
            scrollSource = 1;
            scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
            invalidate();
        }
    }

    /**
     * Click, drag release and stopping at the bottom all land here; isLoadingMore turns repeats
     * into no-ops until stopLoadMore. invokeLoadMore checks loadMoreEnabled before calling the
     * listener.
     */
    private void startLoadMore() {
        if (isLoadingMore)
            return;
        isLoadingMore = true;
        footerLoading = true;
        footerView.setState(XFooterView.STATE_LOADING);
        invokeLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After a release resets this, the next event starts from its own position, so a first
        // move gives a delta of 0.
        if (lastTouchY == -1f) {
            lastTouchY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // delta is positive when the finger moves down. At the top, a downward pull or an
                // open header changes the header; at the last row, an upward push or an open
                // margin changes the margin, with the sign flipped so pushing up grows it.
                final float delta = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || delta > 0f)) {
                    updateHeaderHeight(delta / OFFSET_RATIO);
                    invokeOnXScroll();
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footerView.getBottomMargin() > 0 || delta < 0f)) {
                    updateFooterMargin((-delta / OFFSET_RATIO));
                }
                break;
            // Every action other than down and move, cancel included, counts as a release.
            default:
                lastTouchY = -1f;
                if (getFirstVisiblePosition() == 0) {
                    // A refresh starts only when the header is taller than headerHeight; the reset
                    // below then settles it at headerHeight rather than 0.
                    if (pullRefreshEnabled && headerView.getVisibleHeight() > headerHeight) {
                        refreshing = true;
                        headerView.setState(XHeaderView.STATE_REFRESHING);
                        invokeRefresh();
                    }
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (loadMoreEnabled && footerView.getBottomMargin() > PULL_LOAD_THRESHOLD) {
                        startLoadMore();
                    }
                    resetFooterMargin();
                }
                break;
        }

        // The list still gets every event, so normal scrolling goes on alongside the header and
        // footer changes.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Called while drawing; while the scroller runs, each frame moves the header height or
        // footer margin to the current value and posts another redraw.
        if (scroller.computeScrollOffset()) {
            if (scrollSource == 0) {
                headerView.setVisibleHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            invokeOnXScroll();
        }
        super.computeScroll();
    }


    /**
     * Stores the listener instead of registering it, so this view stays the list's scroll listener
     * and forwards both callbacks.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(absListView, scrollState);
        }
        // getCount includes the footer, so this loads once the list stops with the footer row in
        // view.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && autoLoadEnabled && loadMoreEnabled
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * The callback is skipped when pull refresh is disabled or no listener is set, though the
     * header state still changes.
     */
    private void invokeRefresh() {
        if (pullRefreshEnabled && listener != null) {
            listener.onRefresh();
        }

    }

    private void invokeLoadMore() {
        if (loadMoreEnabled && listener != null) {
            listener.onLoadMore();
        }
    }


}
