package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * Holds one forum notice string, read from the "forumNotice" key and exposed through
 * StringUtils.nullToEmpty.
 */
public class ForumNoticeEntity extends BaseEntity {
    @SerializedName("forumNotice")
    private String forumNotice;

    public String getForumNotice() {
        return StringUtils.nullToEmpty(forumNotice);
    }

    public void setForumNotice(String forumNotice) {
        this.forumNotice = forumNotice;
    }
}
