/*
 * An index strip of A to Z followed by "#", drawn in equal cells. A touch maps the finger's height
 * to one letter, highlights it, and reports it to the listener only when the letter changes.
 * Lifting or cancelling clears the highlight and calls onTouchingLetterUp. The selected index is
 * shared between the touch handling and onDraw.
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
 * 联系人列表右侧的字母索引：按住或滑过字母时通知选中的字母，松手时通知结束
 */
public class LinkList extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLinkLetterChangedListener {
        void onLetterSelected(String letter);

        void onTouchingLetterUp();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLinkLetterChangedListener listener;
    /**
     * -1 means no letter is highlighted.
     */
    private int selected = -1;

    public LinkList(Context context) {
        this(context, null);
    }

    public LinkList(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnLinkLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The letters share the height evenly. The baseline is offset by half of ascent plus
        // descent so that each glyph is vertically centered in its cell.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 270, y=265 gives 265/270*27 = 26.5, which truncates to 26, the "#"
        // entry. Values outside 0 to 26 are clamped, so dragging past either end keeps the end
        // letter.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                if (listener != null) {
                    listener.onTouchingLetterUp();
                }
                return true;
            // Covers DOWN and MOVE. The listener fires only on a change of letter, not on every
            // move event, and true is returned so the view keeps receiving the gesture.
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
