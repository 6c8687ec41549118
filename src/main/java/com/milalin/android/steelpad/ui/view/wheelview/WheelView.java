/*
 * Draws a vertical wheel of numeric items from a NumericWheelAdapter, centring currentItem with
 * neighbours above and below, and steps the item as the finger drags. Movement is kept in dragged
 * as a pixel offset; each full itemHeight moved becomes one setCurrentItem step, which wraps in
 * cyclic mode and clamps otherwise. Listeners hear when a touch starts and ends, but no fling or
 * snap animation follows release.
 */
package com.milalin.android.steelpad.ui.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.milalin.android.steelpad.ui.view.wheelview.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示visibleItems项，当前项在中间；上下拖动一项的高度就换一项，cyclic时首尾相接
 */
public class WheelView extends View {

    private NumericWheelAdapter adapter;
    private boolean cyclic;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each row is 36dp tall, fixed at construction.
     */
    private final float itemHeight;
    private float lastY;
    /**
     * Finger offset in pixels not yet turned into item steps; stays under one itemHeight in size
     * after each move and is cleared on touch down and release.
     */
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = 36 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        // Re-applies the current index so it is wrapped or clamped to the new adapter's range.
        setCurrentItem(currentItem);
    }

    public void setCyclic(boolean cyclic) {
        // Changing this does not re-range the current item; only the next setCurrentItem does.
        this.cyclic = cyclic;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** 超出范围时：cyclic则绕回，否则取最近的一端 */
    public void setCurrentItem(int index) {
        // With no adapter or no items the index is stored unchecked.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count > 0) {
            if (cyclic) {
                // With 12 items, -1 becomes 11 and 13 becomes 1; the extra +count turns Java's
                // negative remainder positive.
                index = ((index % count) + count) % count;
            } else {
                index = Math.max(0, Math.min(count - 1, index));
            }
        }
        currentItem = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired height is visibleItems rows, 180dp for the default 5, subject to the parent's
        // spec.
        int height = resolveSize((int) (itemHeight * visibleItems), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float centerY = getHeight() / 2f;
        // Rows run from -visibleItems/2 to +visibleItems/2, so 5 draws offsets -2 to 2; in a
        // non-cyclic wheel indexes past either end are skipped.
        for (int k = -visibleItems / 2; k <= visibleItems / 2; k++) {
            int index = currentItem + k;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(k == 0 ? Color.parseColor("#222222") : Color.parseColor("#AAAAAA"));
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row,
            // and dragged shifts every row with the finger.
            float y = centerY + k * itemHeight + dragged - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                while (Math.abs(dragged) >= itemHeight) {
                    // At 108px per row, dragging down 250px gives two steps of -1, moving two
                    // items back and leaving 34px in dragged.
                    int step = dragged > 0 ? -1 : 1;
                    dragged += step * itemHeight;
                    setCurrentItem(currentItem + step);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover offset is dropped, so the rows jump back to their slots on release.
                dragged = 0;
                invalidate();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
