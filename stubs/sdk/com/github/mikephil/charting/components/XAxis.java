/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), which no Maven repository
 * serves: the axis of the x labels.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    XAxisPosition position = XAxisPosition.TOP;
    boolean avoidFirstLastClipping = false;
    int spaceBetweenLabels = 4;

    /**
     * Stored only: LineChart always draws the x labels below the chart, whereas MPAndroidChart
     * draws them above it at the default position TOP.
     */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        this.avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    /** the least number of characters' room kept free between two x labels */
    public void setSpaceBetweenLabels(int characters) {
        this.spaceBetweenLabels = characters;
    }

    public int getSpaceBetweenLabels() {
        return spaceBetweenLabels;
    }
}
