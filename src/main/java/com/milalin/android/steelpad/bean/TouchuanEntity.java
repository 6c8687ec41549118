/*
 * Holds a single snow string, read through nullToEmpty and set through setSnow; it has no other
 * state.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

public class TouchuanEntity {

    private String snow;

    public String getSnow() {
        return StringUtils.nullToEmpty(snow);
    }

    public void setSnow(String snow) {
        this.snow = snow;
    }
}
