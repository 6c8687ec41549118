/*
 * A HorizontalScrollView that forwards every scroll change to each registered listener, in the
 * order they were added, so other views can follow its horizontal offset.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 期货详情表头的横向滚动视图：滚动时通知所有加入的监听者，各行随表头一起滚动
 */
public class FuturesScrollView extends HorizontalScrollView {

    private final List<OnScrollChangedListener> listeners = new ArrayList<>();

    public FuturesScrollView(Context context) {
        super(context);
    }

    public FuturesScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Listeners are never removed. Adding the same listener twice makes it get called twice per
     * scroll.
     */
    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Listeners receive the same new and old offsets as this view: x in l and oldl, y in t and
        // oldt.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : listeners) {
            listener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}
