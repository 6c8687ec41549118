/*
 * Immutable event holding one flag, which is set in the constructor and read through isClosed.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * description：供求/黄页页面要求关闭筛选
 */
public class EBgqAndYellowEntity {

    private boolean closed;

    public EBgqAndYellowEntity(boolean closed) {
        this.closed = closed;
    }

    public boolean isClosed() {
        return closed;
    }
}
