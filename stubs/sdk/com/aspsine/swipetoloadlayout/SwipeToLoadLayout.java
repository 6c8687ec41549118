/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), a pull-to-refresh / load-more
 * layout that is not served. It holds a header (the child that is a SwipeTrigger or
 * SwipeRefreshTrigger), the scrolling target (the other child) and, optionally, a footer (a child
 * after the target). Pulling the target down at its top past the header's height refreshes;
 * pulling it up at its end loads more. setRefreshing(true) / setLoadingMore(true) start the same
 * from code and tell the listener.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Children are told apart here by type and order; the library instead finds the header, target and
 * footer by the ids swipe_refresh_header, swipe_target and swipe_load_more_footer.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    /** how far the target is moved: down (header shows) when positive, up (footer shows) when negative */
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) {
            return;
        }
        refreshing = refresh;
        if (refresh) {
            // The offset jumps straight to the header's height and the listener runs at once, with
            // no animation, whereas the library scrolls the header into view.
            offset = header == null ? 0 : header.getMeasuredHeight();
            if (header instanceof SwipeTrigger) ((SwipeTrigger) header).onRelease();
            if (header instanceof SwipeRefreshTrigger) ((SwipeRefreshTrigger) header).onRefresh();
            requestLayout();
            if (refreshListener != null) refreshListener.onRefresh();
        } else {
            if (header instanceof SwipeTrigger) ((SwipeTrigger) header).onComplete();
            offset = 0;
            if (header instanceof SwipeTrigger) ((SwipeTrigger) header).onReset();
            requestLayout();
        }
    }

    public void setLoadingMore(boolean loadMore) {
        if (loadMore == loadingMore) {
            return;
        }
        loadingMore = loadMore;
        if (loadMore) {
            // The footer is only moved here and never told of the pull, the release or the
            // loading, unlike the library, which calls a footer that implements SwipeTrigger and
            // SwipeLoadMoreTrigger.
            offset = footer == null ? 0 : -footer.getMeasuredHeight();
            requestLayout();
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        } else {
            offset = 0;
            requestLayout();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && (child instanceof SwipeTrigger || child instanceof SwipeRefreshTrigger)) {
                header = child;
            } else if (target == null) {
                target = child;
            } else if (footer == null) {
                footer = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (target != null) {
            target.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int free = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        if (header != null) header.measure(exactWidth, free);
        if (footer != null) footer.measure(exactWidth, free);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = b - t - getPaddingTop() - getPaddingBottom();
        if (header != null) {
            header.layout(left, top + offset - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top + offset);
        }
        if (target != null) {
            target.layout(left, top + offset, left + target.getMeasuredWidth(), top + offset + height);
        }
        if (footer != null) {
            footer.layout(left, top + height + offset, left + footer.getMeasuredWidth(), top + height + offset + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (target == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshListener != null && !target.canScrollVertically(-1)) {
                    dragging = true;
                    if (header instanceof SwipeTrigger) ((SwipeTrigger) header).onPrepare();
                } else if (dy < -touchSlop && loadMoreListener != null && !target.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && target != null;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = (int) ((ev.getY() - downY) / 2);
                if (offset > 0 && header instanceof SwipeTrigger) {
                    ((SwipeTrigger) header).onMove(offset, false);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int pulled = offset;
                offset = 0;
                if (pulled > 0 && (header == null ? pulled > touchSlop : pulled >= header.getMeasuredHeight())) {
                    setRefreshing(true);
                } else if (pulled < 0 && -pulled > touchSlop) {
                    setLoadingMore(true);
                } else {
                    if (header instanceof SwipeTrigger) ((SwipeTrigger) header).onReset();
                    requestLayout();
                }
                return true;
        }
        return true;
    }
}
