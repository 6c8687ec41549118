/*
 * Holds three notice values from the server and provides a toString that lists all three.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * Notice flags; only smsNotice falls back through nullToEmpty, the other two getters may return null.
 */
public class IndexNoticeEntity extends BaseEntity{

    /**
     * All three values are Strings rather than booleans or counts.
     */
    @SerializedName("smsNotice")
    private String smsNotice;
    @SerializedName("myNotice")
    private String myNotice;
    @SerializedName("forumNotice")
    private String forumNotice;

    public String getSmsNotice() {
        return StringUtils.nullToEmpty(smsNotice);
    }

    public void setSmsNotice(String smsNotice) {
        this.smsNotice = smsNotice;
    }

    public String getMyNotice() {
        return myNotice;
    }

    public void setMyNotice(String myNotice) {
        this.myNotice = myNotice;
    }

    public String getForumNotice() {
        return forumNotice;
    }

    public void setForumNotice(String forumNotice) {
        this.forumNotice = forumNotice;
    }

    @Override
    public String toString() {
        // Concatenates the raw fields, not the getters, so an absent value prints as the text
        // null. This holds even for smsNotice, whose getter would apply nullToEmpty.
        return "smsNotice:"+smsNotice+",myNotice:"+myNotice+",forumNotice:"+forumNotice;
    }
}
