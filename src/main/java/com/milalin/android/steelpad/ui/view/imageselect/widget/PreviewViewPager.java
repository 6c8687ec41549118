/*
 * A ViewPager for the full-size preview that swallows the IllegalArgumentException its touch
 * handling can throw while a page is being pinch-zoomed.
 */
package com.milalin.android.steelpad.ui.view.imageselect.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 大图预览的翻页：页面里的图片可双指缩放，缩放时多指事件交给ViewPager可能抛出IllegalArgumentException，这里忽略它
 */
public class PreviewViewPager extends ViewPager {

    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A swallowed event is reported as not consumed instead of ending the app.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting lets the zooming child keep receiving the gesture.
            return false;
        }
    }
}
