/*
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview), which can't be had: an ImageView
 * that shows the picture with a crop frame of the chosen mode (4:3 or a circle), lets the frame be dragged over
 * the picture, and cuts the framed part out of the bitmap. Only the members the app calls.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** RATIO_4_3: a 4:3 frame; CIRCLE: a square frame, cut out as a circle */
    public enum CropMode {
        /**
         * Only two modes here, while SimpleCropView's CropMode also has others such as FREE,
         * SQUARE and RATIO_16_9.
         */
        RATIO_4_3, CIRCLE
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.RATIO_4_3;
    /** the frame, in the bitmap's pixels */
    private final RectF frame = new RectF();
    private float handleSize;
    private float lastX;
    private float lastY;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0xAA000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setHandleSizeInDp(14);
    }

    public void setHandleSizeInDp(int handleSizeInDp) {
        handleSize = handleSizeInDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode == null ? CropMode.RATIO_4_3 : mode;
        resetFrame();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    /** The largest frame of the mode's ratio that fits the picture, in its middle. */
    private void resetFrame() {
        if (bitmap == null) {
            frame.setEmpty();
        } else {
            float ratio = cropMode == CropMode.CIRCLE ? 1f : 4f / 3f;
            float w = bitmap.getWidth();
            float h = w / ratio;
            if (h > bitmap.getHeight()) {
                h = bitmap.getHeight();
                w = h * ratio;
            }
            float left = (bitmap.getWidth() - w) / 2;
            float top = (bitmap.getHeight() - h) / 2;
            frame.set(left, top, left + w, top + h);
        }
        invalidate();
    }

    /** The framed part of the picture; for CIRCLE, outside the circle is transparent. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        int x = Math.round(frame.left);
        int y = Math.round(frame.top);
        int w = Math.min(Math.round(frame.width()), bitmap.getWidth() - x);
        int h = Math.min(Math.round(frame.height()), bitmap.getHeight() - y);
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, w, h);
        if (cropMode != CropMode.CIRCLE) return cropped;
        Bitmap circle = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, w, h), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return circle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        Path outside = new Path();
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE) {
            outside.addOval(shown, Path.Direction.CCW);
        } else {
            outside.addRect(shown, Path.Direction.CCW);
        }
        canvas.drawPath(outside, overlayPaint);
        framePaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(shown, framePaint);
        framePaint.setStyle(Paint.Style.FILL);
        float r = handleSize / 2;
        canvas.drawCircle(shown.left, shown.top, r, framePaint);
        canvas.drawCircle(shown.right, shown.top, r, framePaint);
        canvas.drawCircle(shown.left, shown.bottom, r, framePaint);
        canvas.drawCircle(shown.right, shown.bottom, r, framePaint);
    }

    /** Dragging moves the frame over the picture, never past its edges. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        // The corner handles are only drawn, and a drag always moves the whole frame; in
        // SimpleCropView, dragging a handle resizes the frame.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float[] values = new float[9];
                getImageMatrix().getValues(values);
                float scale = values[Matrix.MSCALE_X] == 0 ? 1 : values[Matrix.MSCALE_X];
                float dx = (event.getX() - lastX) / scale;
                float dy = (event.getY() - lastY) / scale;
                dx = Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right));
                dy = Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom));
                frame.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
