/*
 * A HorizontalScrollView that passes each scroll change to a single listener, so another view can
 * match its horizontal offset.
 */
package com.milalin.android.steelpad.ui.view.XScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动视图：滚动时通知监听者，用于行情表各行与表头同步滚动
 */
public class VHScrollView extends HorizontalScrollView {

    private ScrollListener scrollListener;

    public VHScrollView(Context context) {
        super(context);
    }

    public VHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept. Setting a new one replaces the old, and setting null stops the
     * callbacks.
     */
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The callback runs after the superclass, with the same new and old offsets this view
        // received.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
