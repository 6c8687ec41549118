/*
 * Immutable event holding one flag, which is set in the constructor and read through isVisible.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * 社区列表上下滑动：visible为true时显示顶部栏，false时收起
 */
public class EBScrollEntity {

    private boolean visible;

    public EBScrollEntity(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
