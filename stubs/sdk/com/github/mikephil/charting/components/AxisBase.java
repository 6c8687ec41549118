/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting), which no Maven repository
 * serves: what the x and y axes share (lines, grid, labels).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase {

    boolean enabled = true;
    boolean drawGridLines = true;
    boolean drawLabels = true;
    int gridColor = Color.GRAY;
    int axisLineColor = Color.GRAY;
    float axisLineWidth = 1f;
    float gridLineWidth = 1f;
    int textColor = Color.BLACK;
    float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineWidth(float width) {
        this.axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setGridLineWidth(float width) {
        this.gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** in dp */
    public void setTextSize(float size) {
        // The size is stored as given, whereas MPAndroidChart clamps it to 6..24 and converts dp
        // to pixels, so getTextSize gives dp here but pixels there.
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
