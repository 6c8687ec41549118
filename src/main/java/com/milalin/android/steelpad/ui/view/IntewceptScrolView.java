/*
 * A LinearLayout subclass with only the two standard constructors, so it lays out its children
 * exactly as LinearLayout does.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 期货详情每行里横向滚动视图的容器
 */
public class IntewceptScrolView extends LinearLayout {

    public IntewceptScrolView(Context context) {
        super(context);
    }

    public IntewceptScrolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
