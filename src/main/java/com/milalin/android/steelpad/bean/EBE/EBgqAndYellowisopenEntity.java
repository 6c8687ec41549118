/*
 * Immutable event holding one flag, which is set in the constructor and read through isOpen.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * description：供求/黄页的筛选已打开
 */
public class EBgqAndYellowisopenEntity {

    private boolean open;

    public EBgqAndYellowisopenEntity(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
