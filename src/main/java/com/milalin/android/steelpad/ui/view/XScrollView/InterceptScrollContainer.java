/*
 * A LinearLayout whose touch interception can be switched on by a flag set from outside.
 */
package com.milalin.android.steelpad.ui.view.XScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可拦截子视图触摸事件的容器：拦截时触摸由容器自己处理，不再交给其中的横向滚动视图
 */
public class InterceptScrollContainer extends LinearLayout {

    private boolean intercept;

    public InterceptScrollContainer(Context context) {
        super(context);
    }

    public InterceptScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the flag is true, every touch sequence is taken from the children and handled by
        // this layout's own onTouchEvent. When it is false, LinearLayout's normal decision
        // applies.
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
