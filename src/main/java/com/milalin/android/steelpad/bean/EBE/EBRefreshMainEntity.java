/*
 * Event holding a refresh type and an optional source page name.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * 刷新主页事件：type取AppConstants.REFRESH_TYPES，source为发起页面，未给出时为""。
 */
public class EBRefreshMainEntity {

    private String type;
    private String source = "";

    public EBRefreshMainEntity(String type) {
        this.type = type;
    }

    public EBRefreshMainEntity(String type, String source) {
        this.type = type;
        // A null source keeps the default instead of being stored, so getSource never returns
        // null. type gets no such guard.
        if (source != null) {
            this.source = source;
        }
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }
}
