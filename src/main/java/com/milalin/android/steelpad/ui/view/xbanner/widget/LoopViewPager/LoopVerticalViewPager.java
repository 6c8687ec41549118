/*
 * LoopViewPager subclass that returns false from both touch callbacks, so it neither intercepts
 * nor consumes touches, and its page changes through calls such as setCurrentItem.
 */
package com.milalin.android.steelpad.ui.view.xbanner.widget.LoopViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LoopVerticalViewPager extends LoopViewPager {

    public LoopVerticalViewPager(Context context) {
        super(context);
    }

    public LoopVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touch events are not handled by this pager
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Maps a point across axes by proportion, changing the event in place and returning it: on a
     * 200×100 view, (100, 25) becomes (50, 50).
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY()/height)*width;
        float newY = (ev.getX()/width)*height;
        ev.setLocation(newX, newY);
        return ev;
    }
}
