/*
 * Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting), which no Maven
 * repository serves: the values of one line and how it is drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {

    final List<Entry> entries;
    final String label;
    boolean drawValues = true;
    boolean drawCircles = true;
    float circleRadius = 4f;
    float lineWidth = 1f;
    float valueTextSize = 10f;
    int color = Color.rgb(140, 234, 255);
    int highLightColor = Color.rgb(255, 187, 115);

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setLineWidth(float width) {
        // The width is stored as given, whereas MPAndroidChart clamps it to 0.2..10 and converts
        // dp to pixels.
        this.lineWidth = width;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    /** the largest value, 0 without values */
    public float getYMax() {
        if (entries == null || entries.isEmpty()) return 0f;
        float max = -Float.MAX_VALUE;
        for (Entry e : entries) max = Math.max(max, e.getVal());
        return max;
    }

    /** the smallest value, 0 without values */
    public float getYMin() {
        if (entries == null || entries.isEmpty()) return 0f;
        float min = Float.MAX_VALUE;
        for (Entry e : entries) min = Math.min(min, e.getVal());
        return min;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public boolean isDrawCircles() {
        return drawCircles;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    /** the entry at this x index, or null */
    public Entry getEntryForXIndex(int xIndex) {
        if (entries == null) return null;
        // Only an exact x index matches here and a miss gives null, whereas MPAndroidChart returns
        // the entry closest to the index.
        for (Entry e : entries) {
            if (e.getXIndex() == xIndex) return e;
        }
        return null;
    }
}
