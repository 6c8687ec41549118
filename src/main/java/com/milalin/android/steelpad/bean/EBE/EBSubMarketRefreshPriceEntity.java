/*
 * Carries a single boolean set at construction, with no other state. isSub reads it and setSub
 * overwrites it.
 */
package com.milalin.android.steelpad.bean.EBE;

public class EBSubMarketRefreshPriceEntity {

    private boolean isSub;

    public EBSubMarketRefreshPriceEntity(boolean isSub) {
        this.isSub = isSub;
    }

    /**
     * 获取isSub
     */
    public boolean isSub() {
        return isSub;
    }

    /**
     * 设置isSub
     */
    public void setSub(boolean sub) {
        isSub = sub;
    }
}
