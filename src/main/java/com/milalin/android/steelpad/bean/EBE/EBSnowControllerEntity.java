/*
 * Carries one snow setting string. The getter passes it through StringUtils.nullToEmpty, whereas
 * the setter stores the value unchanged.
 */
package com.milalin.android.steelpad.bean.EBE;

import com.milalin.android.steelpad.utils.StringUtils;

/**
 * description：更换首页的下雪方式
 */

public class EBSnowControllerEntity {

    private String snow;

    public EBSnowControllerEntity(String snow) {
        this.snow = snow;
    }

    public String getSnow() {
        return StringUtils.nullToEmpty(snow);
    }

    public void setSnow(String snow) {
        this.snow = snow;
    }
}
