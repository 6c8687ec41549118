/*
 * The first five accessors come before the field list; Gson links each JSON key to its field by
 * @SerializedName. Counts, flags and dates such as pageViews, comments, isTop, needPay and date1
 * are all stored as strings. hideMenu is the only boolean and the only getter that returns its
 * field without nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;

/**
 * Article record read from JSON by Gson; Serializable so it can be passed between screens. String
 * getters go through nullToEmpty so callers can skip null checks.
 */
public class ArticlesEntity implements Serializable {

    public String getObjectCreateId() {
        return StringUtils.nullToEmpty(objectCreateId);
    }

    public void setObjectCreateId(String objectCreateId) {
        this.objectCreateId = objectCreateId;
    }

    public String getObjectCreateTime() {
        return StringUtils.nullToEmpty(objectCreateTime);
    }

    public void setObjectCreateTime(String objectCreateTime) {
        this.objectCreateTime = objectCreateTime;
    }

    public String getLinkUrl() {
        return StringUtils.nullToEmpty(linkUrl);
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLabel() {
        return StringUtils.nullToEmpty(label);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returned as stored; false when the JSON has no hideMenu key, because of the field
     * initializer.
     */
    public boolean isHideMenu() {
        return hideMenu;
    }

    public void setHideMenu(boolean hideMenu) {
        this.hideMenu = hideMenu;
    }

    @SerializedName("breedId")
    private String breedId;
    @SerializedName("channelId")
    private String channelId;
    /**
     * Kept as a string, so callers compare its text rather than test a boolean; getIsTop gives ""
     * when the key is absent.
     */
    @SerializedName("isTop")
    private String isTop;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("favoriteId")
    private String favoriteId;
    @SerializedName("type")
    private String type;
    @SerializedName("picPath")
    private String picPath;
    @SerializedName("id")
    private String id;
    /**
     * Stored as text; numeric use needs parsing, and an absent value reaches callers as "", which
     * does not parse as a number.
     */
    @SerializedName("pageViews")
    private String pageViews;
    @SerializedName("time")
    private String time;
    @SerializedName("title")
    private String title;
    @SerializedName("shareUrl")
    private String shareUrl;
    /**
     * date, date1 and date2 are separate keys with no conversion between them; each getter returns
     * its own raw text.
     */
    @SerializedName("date2")
    private String date2;
    /**
     * A string flag like isTop; no meaning is assigned to its values here.
     */
    @SerializedName("needPay")
    private String needPay;
    @SerializedName("date")
    private String date;
    /**
     * Holds the comment field as text, not a list of comments.
     */
    @SerializedName("comments")
    private String comments;
    @SerializedName("date1")
    private String date1;
    @SerializedName("url")
    private String url;
    /**
     * These keys sit on one line each but map the same way as the annotated fields above.
     */
    @SerializedName("objectCreateId") private String objectCreateId;
    @SerializedName("objectCreateTime") private String objectCreateTime;
    @SerializedName("linkUrl") private String linkUrl;

    @SerializedName("label") private String label;

    /**
     * The initializer runs when the no-arg constructor is used, so a missing key leaves hideMenu
     * false.
     */
    @SerializedName("hideMenu") private boolean hideMenu = false;


    public String getBreedId() {
        return StringUtils.nullToEmpty(breedId);
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getChannelId() {
        return StringUtils.nullToEmpty(channelId);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Returns "" rather than null when absent, so equals checks against an expected value are
     * false instead of throwing.
     */
    public String getIsTop() {
        return StringUtils.nullToEmpty(isTop);
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getChannelName() {
        return StringUtils.nullToEmpty(channelName);
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getFavoriteId() {
        return StringUtils.nullToEmpty(favoriteId);
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getType() {
        return StringUtils.nullToEmpty(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicPath() {
        return StringUtils.nullToEmpty(picPath);
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns "" when the key is missing, so formatting it as a count shows nothing.
     */
    public String getPageViews() {
        return StringUtils.nullToEmpty(pageViews);
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public String getTime() {
        return StringUtils.nullToEmpty(time);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return StringUtils.nullToEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return StringUtils.nullToEmpty(shareUrl);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDate2() {
        return StringUtils.nullToEmpty(date2);
    }

    public void setDate2(String date2) {
        this.date2 = date2;
    }

    public String getNeedPay() {
        return StringUtils.nullToEmpty(needPay);
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public String getDate() {
        return StringUtils.nullToEmpty(date);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getComments() {
        return StringUtils.nullToEmpty(comments);
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDate1() {
        return StringUtils.nullToEmpty(date1);
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    /**
     * url and linkUrl are separate keys; neither getter falls back to the other.
     */
    public String getUrl() {
        return StringUtils.nullToEmpty(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
