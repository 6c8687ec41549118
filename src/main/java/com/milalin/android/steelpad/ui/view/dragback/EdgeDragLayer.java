/*
 * A view that takes drags starting inside a 20dp strip at its left edge and reports them through
 * DragListener. A touch is taken only if it starts in the strip. From then on, each move reports
 * the horizontal offset from where the finger went down, and the release decides between
 * completion and cancellation. While dragging, onDraw shows a circle near the finger, colored by
 * whether a release would complete. Both colors stay 0 until they are set.
 */
package com.milalin.android.steelpad.ui.view.dragback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 左边缘侧滑返回的拖动层：从左边缘按下后拖动，报告位移；松手时超过宽度的三分之一即完成。
 */
public class EdgeDragLayer extends View {

    public interface DragListener {
        void onDrag(int state);

        void onCancel();

        void onComplete();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int edgeSize;
    private int positiveColor;
    private int circleColor;
    private DragListener listener;
    private boolean dragging = false;
    private float startX;
    private float offset;
    private float touchY;

    public EdgeDragLayer(Context context) {
        super(context);
        // 20dp in pixels. It sets both the width of the touch strip and the radius of the circle.
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setPositiveColor(int color) {
        positiveColor = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setOnDragListener(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 只接手从左边缘开始的拖动，其余触摸交给下面的内容
                if (event.getX() > edgeSize) return false;
                // The start X is stored so that later offsets are measured from where the finger
                // went down, not from the edge.
                dragging = true;
                startX = event.getX();
                offset = 0;
                touchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Move events from a gesture that did not start in the strip are ignored.
                if (!dragging) return false;
                // The offset is negative when the finger moves left of its start. It is passed on
                // as is, truncated to an int.
                offset = event.getX() - startX;
                touchY = event.getY();
                if (listener != null) listener.onDrag((int) offset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // Only an UP past one third of the width completes. With a width of 900, an offset
                // of 301 completes and 300 does not. A CANCEL never completes. When the drag does
                // not complete, onDrag(0) is sent before onCancel, so listeners see a final offset
                // of zero.
                boolean complete = event.getActionMasked() == MotionEvent.ACTION_UP && offset > getWidth() / 3f;
                if (listener != null) {
                    if (complete) {
                        listener.onComplete();
                    } else {
                        listener.onDrag(0);
                        listener.onCancel();
                    }
                }
                // The offset is reset before invalidate so that the next draw paints nothing.
                offset = 0;
                invalidate();
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless a drag is active and the finger is right of its start.
        if (!dragging || offset <= 0) return;
        // 拖动时在手指处画一个圆点，超过完成距离时换成确认色
        paint.setColor(offset > getWidth() / 3f ? positiveColor : circleColor);
        // The circle's X follows the offset but stops at three strip widths, for example 60dp with
        // the 20dp strip. Y follows the finger.
        canvas.drawCircle(Math.min(offset, edgeSize * 3), touchY, edgeSize, paint);
    }
}
