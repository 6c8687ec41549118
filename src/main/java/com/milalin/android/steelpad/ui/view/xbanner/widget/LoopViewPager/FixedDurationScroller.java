/*
 * Scroller that fixes the length of five-argument startScroll calls to a stored duration in
 * milliseconds: 450 by default, or the value given to the three-argument constructor.
 */
package com.milalin.android.steelpad.ui.view.xbanner.widget.LoopViewPager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    private int duration = 450;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
        super(context, interpolator);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int degree) {
        // The incoming fifth argument, named degree here, is dropped and the duration field is
        // passed on instead.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
