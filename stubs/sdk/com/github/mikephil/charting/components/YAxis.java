/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), which no Maven repository
 * serves: the value axis; its label values (mEntries) are worked out when the chart gets its data.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    /** the values that carry a label, lowest first */
    public float[] mEntries = new float[0];

    YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    int labelCount = 6;
    boolean forceLabels = false;
    float yOffset = 0f;
    boolean inverted = false;
    boolean startAtZero = true;
    Float axisMin = null;
    Float axisMax = null;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setLabelCount(int count, boolean force) {
        // Only the lower bound of 2 is kept here; MPAndroidChart also caps the count at 25.
        this.labelCount = Math.max(2, count);
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinValue(float min) {
        this.axisMin = min;
    }

    public void setAxisMaxValue(float max) {
        this.axisMax = max;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    /** in dp: how far the labels move down from their grid line */
    public void setYOffset(float offset) {
        this.yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }

    /** the lowest value shown: the one set, or from the data */
    public float getAxisMinimum(float dataMin) {
        if (axisMin != null) return axisMin;
        return startAtZero && dataMin > 0 ? 0f : dataMin;
    }

    /** the highest value shown: the one set, or from the data */
    public float getAxisMaximum(float dataMax) {
        // No room is added above or below the data here; MPAndroidChart by default extends the
        // axis range past the data by a tenth of it at the top and at the bottom.
        if (axisMax != null) return axisMax;
        return startAtZero && dataMax < 0 ? 0f : dataMax;
    }

    /**
     * Works out the label values for the data's range: about labelCount labels at a round step
     * (1, 2 or 5 times a power of ten), from the first multiple of the step at or above the minimum.
     */
    public void computeEntries(float dataMin, float dataMax) {
        float min = getAxisMinimum(dataMin);
        float max = getAxisMaximum(dataMax);
        if (max - min <= 0f) {
            float pad = Math.abs(max) > 0 ? Math.abs(max) * 0.1f : 1f;
            min -= pad;
            max += pad;
        }
        float range = max - min;
        if (forceLabels) {
            mEntries = new float[labelCount];
            float step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) mEntries[i] = min + i * step;
            return;
        }
        double raw = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double unit = raw / magnitude;
        double step = (unit <= 1 ? 1 : unit <= 2 ? 2 : unit <= 5 ? 5 : 10) * magnitude;
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-6; v += step) n++;
        mEntries = new float[n];
        for (int i = 0; i < n; i++) mEntries[i] = (float) (first + i * step);
    }
}
