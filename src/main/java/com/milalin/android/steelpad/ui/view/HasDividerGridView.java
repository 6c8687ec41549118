/*
 * A grid that measures to the full height of its items through NonScrollGridView. After its
 * children draw, it paints 1-pixel light gray lines on the right edge and the bottom edge of each
 * cell.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带分隔线的不滚动GridView：各格之间画细线，按全部条目的高度测量
 */
public class HasDividerGridView extends NonScrollGridView {

    private final Paint paint = new Paint();

    public HasDividerGridView(Context context) {
        this(context, null);
    }

    public HasDividerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        paint.setStrokeWidth(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are drawn after the children so they appear on top of them.
        super.dispatchDraw(canvas);
        // Every cell gets a right-edge line except the last in its row. With 3 columns, children 0
        // and 1 get one, but child 2 does not because (2+1)%3 is 0. Every cell gets a bottom line.
        // If getNumColumns() is not positive, no vertical lines are drawn.
        int columns = getNumColumns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (columns > 0 && (i + 1) % columns != 0) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), paint);
            }
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
        }
    }
}
