/*
 * Holds one int value given to the constructor, read back by getBgRes and replaceable through
 * setBgRes.
 */
package com.milalin.android.steelpad.bean;

public class GuideBean {
    private int bgRes;

    public GuideBean(int bgRes){
        this.bgRes=bgRes;
    }

    public int getBgRes() {
        return bgRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }


}
