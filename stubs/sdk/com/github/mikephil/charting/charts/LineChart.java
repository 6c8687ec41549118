/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no Maven repository
 * serves: a view that draws the one line of its data over a grid, with the y labels of the left
 * axis, the x labels, a border and the legend; a touch selects the value nearest to it, marks it and
 * tells the listener. Dragging selects along the line; zooming is not stood in.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Only the one data set held by its LineData is drawn and touched, whereas MPAndroidChart's
 * LineChart draws every data set of its data.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData data;
    private String noDataText = "No chart data available.";
    private String noDataTextDescription = "";
    private String description = "Description";
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean doubleTapToZoom = true;
    private boolean drawBorders = false;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private boolean drawGridBackground = true;
    private OnChartValueSelectedListener listener;
    private int highlighted = -1;

    // drawing area of the last onDraw
    private float left, top, right, bottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /**
     * Stored only, like setPinchZoom and setDoubleTapToZoomEnabled: this stub never zooms, while
     * in MPAndroidChart these let pinch and double-tap gestures scale the chart.
     */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * This axis gets its label values in setData, but onDraw never draws it; MPAndroidChart
     * enables and draws the right axis by default.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Takes the data and works out the y labels of both axes from its range. */
    public void setData(LineData data) {
        this.data = data;
        highlighted = -1;
        if (data != null && data.getDataSet() != null) {
            LineDataSet set = data.getDataSet();
            axisLeft.computeEntries(set.getYMin(), set.getYMax());
            axisRight.computeEntries(set.getYMin(), set.getYMax());
        }
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasValues() {
        return data != null && data.getDataSet() != null && data.getDataSet().getEntries() != null
                && !data.getDataSet().getEntries().isEmpty();
    }

    private int xCount() {
        int count = data.getXVals() != null ? data.getXVals().size() : 0;
        for (Entry e : data.getDataSet().getEntries()) count = Math.max(count, e.getXIndex() + 1);
        return count;
    }

    private float xPos(int index) {
        int count = xCount();
        return count <= 1 ? (left + right) / 2 : left + (right - left) * index / (count - 1);
    }

    private float yPos(float value, float min, float max) {
        float share = max == min ? 0.5f : (value - min) / (max - min);
        if (axisLeft.isInverted()) share = 1 - share;
        return bottom - (bottom - top) * share;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (!hasValues()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            if (noDataTextDescription != null && !noDataTextDescription.isEmpty()) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(16), paint);
            }
            return;
        }
        LineDataSet set = data.getDataSet();
        float[] labels = axisLeft.mEntries;
        float min = axisLeft.getAxisMinimum(set.getYMin());
        float max = axisLeft.getAxisMaximum(set.getYMax());
        if (labels.length > 0) {
            min = Math.min(min, labels[0]);
            max = Math.max(max, labels[labels.length - 1]);
        }
        if (max == min) {
            max += 1;
            min -= 1;
        }

        paint.setTextSize(dp(axisLeft.getTextSize()));
        float labelWidth = 0;
        for (float v : labels) labelWidth = Math.max(labelWidth, paint.measureText(format(v)));
        boolean outside = axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        left = getPaddingLeft() + dp(8) + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() && outside ? labelWidth + dp(6) : 0);
        right = getWidth() - getPaddingRight() - dp(12);
        top = getPaddingTop() + dp(12);
        float legendRoom = legend.isEnabled() ? dp(20) : 0;
        bottom = getHeight() - getPaddingBottom() - dp(xAxis.getTextSize()) - dp(10) - legendRoom;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // y grid and labels
        paint.setStrokeWidth(dp(axisLeft.getGridLineWidth()));
        for (float v : labels) {
            float y = yPos(v, min, max);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = outside ? left - dp(6) : left + dp(4);
                canvas.drawText(format(v), x, y + dp(axisLeft.getYOffset()) + (outside ? dp(4) : 0), paint);
            }
        }

        // x grid and labels, thinned so that they don't overlap
        int count = xCount();
        paint.setTextSize(dp(xAxis.getTextSize()));
        float widest = 0;
        if (data.getXVals() != null) {
            for (String s : data.getXVals()) widest = Math.max(widest, paint.measureText(s));
        }
        float room = widest + paint.measureText("0") * xAxis.getSpaceBetweenLabels();
        int step = 1;
        while (count > 1 && (right - left) / (count - 1) * step < room) step++;
        for (int i = 0; i < count; i += step) {
            float x = xPos(i);
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                paint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && data.getXVals() != null && i < data.getXVals().size()) {
                String text = data.getXVals().get(i);
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                float w = paint.measureText(text) / 2;
                float tx = xAxis.isAvoidFirstLastClippingEnabled() ? Math.max(w, Math.min(getWidth() - w, x)) : x;
                canvas.drawText(text, tx, bottom + dp(xAxis.getTextSize()) + dp(4), paint);
            }
        }

        // axis lines
        paint.setColor(xAxis.getAxisLineColor());
        paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
            canvas.drawLine(left, top, left, bottom, paint);
        }

        // the line
        List<Entry> entries = set.getEntries();
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = xPos(entries.get(i).getXIndex());
            float y = yPos(entries.get(i).getVal(), min, max);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            float x = xPos(e.getXIndex());
            float y = yPos(e.getVal(), min, max);
            if (set.isDrawCircles()) {
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
            }
            if (set.isDrawValues()) {
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(format(e.getVal()), x, y - dp(6), paint);
                paint.setColor(set.getColor());
            }
        }

        // the selected value
        Entry selected = highlighted >= 0 ? set.getEntryForXIndex(highlighted) : null;
        if (selected != null) {
            float x = xPos(highlighted);
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(x, top, x, bottom, paint);
            canvas.drawLine(left, yPos(selected.getVal(), min, max), right, yPos(selected.getVal(), min, max), paint);
        }

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(dp(borderWidth));
            canvas.drawRect(left, top, right, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
        }

        // legend and description
        paint.setTextSize(dp(11));
        if (legend.isEnabled() && set.getLabel() != null && !set.getLabel().isEmpty()) {
            float y = getHeight() - getPaddingBottom() - dp(6);
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(left + dp(4), y - dp(4), dp(4), paint);
            } else if (legend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(left, y - dp(5), left + dp(8), y - dp(3), paint);
            } else {
                canvas.drawRect(left, y - dp(8), left + dp(8), y, paint);
            }
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), left + dp(12), y, paint);
        }
        if (description != null && !description.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, getHeight() - getPaddingBottom() - dp(6), paint);
        }
    }

    private static String format(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasValues()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && dragEnabled)) {
            if (right <= left) {
                // not laid out and drawn yet: take the view's whole width
                left = 0;
                right = getWidth();
            }
            int count = xCount();
            int index = count <= 1 ? 0 : Math.round((event.getX() - left) / (right - left) * (count - 1));
            index = Math.max(0, Math.min(count - 1, index));
            Entry entry = data.getDataSet().getEntryForXIndex(index);
            if (entry == null) {
                if (highlighted != -1 && listener != null) listener.onNothingSelected();
                highlighted = -1;
            } else if (index != highlighted) {
                highlighted = index;
                if (listener != null) listener.onValueSelected(entry, 0, new Highlight(index, 0));
            }
            invalidate();
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
