/*
 * Immutable event holding one flag, which is set in the constructor and read through isEdit.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * 我的社区编辑状态：edit为true时进入编辑(可勾选删除)，false时退出
 */
public class EBEditEntity {

    private boolean edit;

    public EBEditEntity(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }
}
