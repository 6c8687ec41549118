/*
 * Holds two unit strings, unit and danwei, set together by the constructor in that order. Their
 * getters return them unchanged, null included.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * description：单位选择bean
 */

public class EBGqSelectUnitEntity {

    private String unit;
    private String danwei;

    public EBGqSelectUnitEntity(String unit, String danwei) {
        this.unit = unit;
        this.danwei = danwei;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }
}
