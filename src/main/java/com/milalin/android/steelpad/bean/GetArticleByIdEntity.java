/*
 * Describes one article's links to other records by id, namely its channel, topic, breed and
 * favourite ids, plus its channel name and reply count, all read as strings from the keys named in
 * the annotations.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * Article metadata looked up by id. Every field is a string exposed through StringUtils.nullToEmpty,
 * including replyNum, which must be parsed before doing arithmetic.
 */
public class GetArticleByIdEntity extends BaseEntity {

    @SerializedName("id")
    private String id;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("topicId")
    private String topicId;
    @SerializedName("replyNum")
    private String replyNum;
    /**
     * favoriteId is text like the rest; what value marks an article as not a favourite is up to
     * the caller's comparison, not decided here.
     */
    @SerializedName("favoriteId")
    private String favoriteId;
    /**
     * breedId is declared last but its accessors come first in the class; neither order affects
     * which key fills the field.
     */
    @SerializedName("breedId")
    private String breedId;

    public String getBreedId() {
        return StringUtils.nullToEmpty(breedId);
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    
    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return StringUtils.nullToEmpty(channelId);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return StringUtils.nullToEmpty(channelName);
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getTopicId() {
        return StringUtils.nullToEmpty(topicId);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * replyNum stays a string; counting a new reply means parsing it, adding one and setting the
     * result back, so "7" becomes "8".
     */
    public String getReplyNum() {
        return StringUtils.nullToEmpty(replyNum);
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public String getFavoriteId() {
        return StringUtils.nullToEmpty(favoriteId);
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }
}
