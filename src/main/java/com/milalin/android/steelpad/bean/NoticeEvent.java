/*
 * Carries two notice strings, sysNotice and newsNotice, supplied through the constructor or
 * setters. It does not extend BaseEntity, and its @SerializedName keys match the field names.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class NoticeEvent {
    //系统消息
    @SerializedName("sysNotice")
    private String sysNotice;
    @SerializedName("newsNotice")
    private String newsNotice;

    /**
     * Arguments go in as sysNotice then newsNotice, even though the body assigns them in the other
     * order. Swapping the call arguments still compiles but exchanges the two values.
     */
    public NoticeEvent(String sysNotice, String newsNotice) {
        this.newsNotice = newsNotice;
        this.sysNotice = sysNotice;
    }

    /**
     * Missing values come back through safeStringOrDefault, so a null count reads as the zero default.
     */
    public String getSysNotice() {
        return StringUtils.safeStringOrDefault(sysNotice);
    }

    public void setSysNotice(String sysNotice) {
        this.sysNotice = sysNotice;
    }

    /**
     * newsNotice reads through the same helper as sysNotice, so both notice values have one
     * behaviour when unset.
     */
    public String getNewsNotice() {
        return StringUtils.safeStringOrDefault(newsNotice);
    }

    public void setNewsNotice(String newsNotice) {
        this.newsNotice = newsNotice;
    }
}
