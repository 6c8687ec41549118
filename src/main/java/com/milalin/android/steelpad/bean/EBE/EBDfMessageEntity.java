/*
 * Carries one message string. The getter passes it through StringUtils.nullToEmpty, while the
 * setter stores any value as given.
 */
package com.milalin.android.steelpad.bean.EBE;

import com.milalin.android.steelpad.utils.StringUtils;

public class EBDfMessageEntity {

    private String msg;

    public EBDfMessageEntity(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return StringUtils.nullToEmpty(msg);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
