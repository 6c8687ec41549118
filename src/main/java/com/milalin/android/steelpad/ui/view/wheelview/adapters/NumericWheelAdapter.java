/*
 * Supplies the numbers minValue through maxValue, inclusive, to a wheel, with an optional format
 * string and a label appended to each item's text.
 */
package com.milalin.android.steelpad.ui.view.wheelview.adapters;

import android.content.Context;

import java.util.Locale;

/**
 * 滚轮的数字项：从min到max，可按format格式化(如"%02d")，每项后面跟label(如"年")
 */
public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public int getItemsCount() {
        // Inclusive range: min 1 and max 12 give 12 items.
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        int value = minValue + index;
        // Index 0 with min 1 and format "%02d" gives "01"; without a format the plain number is
        // used, then the label, which is never null.
        return (format != null ? String.format(Locale.CHINA, format, value) : String.valueOf(value)) + label;
    }
}
