/*
 * A single-line TextView whose text scrolls as a marquee without end.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 横向滚动(跑马灯)的单行文字，不需要获得焦点也一直滚动
 */
public class HorizontalScrollTextView extends TextView {

    public HorizontalScrollTextView(Context context) {
        this(context, null);
    }

    public HorizontalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat forever.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /**
     * Reporting focus at all times keeps the marquee running even while another view holds the
     * real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
