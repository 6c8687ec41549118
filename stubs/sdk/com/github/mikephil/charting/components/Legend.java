/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), which no Maven repository
 * serves: the key below the chart, the line's colour and label.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    LegendForm form = LegendForm.SQUARE;
    boolean enabled = true;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
