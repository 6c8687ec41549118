/*
 * A vertical index strip that draws a fixed label list, a history entry followed by A to Z, in
 * cells of equal height. Touches map the finger's Y position to a cell, highlight it, and report
 * it to the listener only when the cell changes. Lifting or cancelling the touch clears the
 * highlight and calls onFirstHidden. Drawing reads the same selected index that the touch code
 * writes.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的索引："历史"和A-Z；按住或滑过时通知选中的项，松手时通知隐藏提示
 */
public class LetterList extends View {

    private static final String[] LETTERS = {"历史", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchingLetterChangedListener {
        void onLetterSelected(String letter);

        void onFirstHidden();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no cell is highlighted.
     */
    private int selected = -1;

    public LetterList(Context context) {
        this(context, null);
    }

    public LetterList(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp converted to pixels.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label is centered in its own cell. Subtracting half of ascent plus descent moves
        // the baseline so that the middle of the text sits on the middle of the cell.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#1E6FD9") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps Y to a cell index. With 27 labels and a height of 540, y=100 gives 100/540*27 = 5,
        // which is "E". Touches above or below the view are clamped to the first or last label.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                if (listener != null) {
                    listener.onFirstHidden();
                }
                return true;
            // DOWN and MOVE both reach this branch, so a press selects at once, and sliding
            // reports only when a new cell is entered. Returning true keeps the rest of the
            // gesture coming to this view.
            default:
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterSelected(LETTERS[index]);
                    }
                }
                return true;
        }
    }
}
