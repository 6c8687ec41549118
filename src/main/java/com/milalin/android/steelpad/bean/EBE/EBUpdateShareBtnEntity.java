/*
 * Carries one boolean, isHide, fixed at construction and changeable later through setHide.
 */
package com.milalin.android.steelpad.bean.EBE;

public class EBUpdateShareBtnEntity {
    private boolean isHide;

    public EBUpdateShareBtnEntity(boolean isHide) {
        this.isHide = isHide;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
