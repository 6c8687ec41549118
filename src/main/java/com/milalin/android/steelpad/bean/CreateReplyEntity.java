/*
 * Carries the fields addScore, channelId, id and count, bound from JSON keys of the same names on
 * top of BaseEntity. The getters for channelId, id and count pass through StringUtils.nullToEmpty,
 * while getAddScore returns its field raw.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class CreateReplyEntity extends BaseEntity {

    /**
     * The score arrives as a string, so any numeric use needs parsing.
     */
    @SerializedName("addScore")
    private String addScore;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("id")
    private String id;
    @SerializedName("count")
    private String count;

    /**
     * May return null when addScore is absent, so callers that display or parse it must check
     * first.
     */
    public String getAddScore() {
        return addScore;
    }

    public void setAddScore(String addScore) {
        this.addScore = addScore;
    }

    public String getChannelId() {
        return StringUtils.nullToEmpty(channelId);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The count goes through nullToEmpty here, not safeStringOrDefault.
     */
    public String getCount() {
        return StringUtils.nullToEmpty(count);
    }

    public void setCount(String count) {
        this.count = count;
    }
}
