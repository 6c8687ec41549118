/*
 * Models a detail payload of ids, member, supply type, title, province, date, page views, detail
 * text, contact fields, an attribute list, matching entries, image urls and a share link. Gson
 * fills the fields from the @SerializedName keys. Getters hand text back through
 * StringUtils.nullToEmpty, except getShareDetailUrl. All four list getters return the parsed list
 * unchanged, and it may be null. Matching entries reuse QueryGqListEntity.GqsBean, so a change to
 * that type changes how this payload parses.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the whole object, lists included, be written with Java serialization.
 * writeObject throws NotSerializableException if any list element's type is not serializable.
 * BaseEntity's own fields are written only if BaseEntity itself implements Serializable.
 */
public class GqDetailEntity extends BaseEntity implements Serializable {

    @SerializedName("id")
    private String id;
    /**
     * favoriteId is held separately from id, and both come back through nullToEmpty, so emptiness
     * checks should compare against that fallback rather than against null.
     */
    @SerializedName("favoriteId")
    private String favoriteId;
    @SerializedName("source")
    private String source;
    @SerializedName("gqCreateId")
    private String gqCreateId;
    @SerializedName("memberId")
    private String memberId;
    @SerializedName("memberName")
    private String memberName;
    @SerializedName("supplyType")
    private String supplyType;
    @SerializedName("title")
    private String title;
    @SerializedName("province")
    private String province;
    @SerializedName("date")
    private String date;
    /**
     * pageViews is held as a String, not a number, so any arithmetic or sorting needs an explicit
     * parse by the caller.
     */
    @SerializedName("pageViews")
    private String pageViews;
    @SerializedName("detailInfo")
    private String detailInfo;
    @SerializedName("linkMan")
    private String linkMan;
    @SerializedName("linkPhone")
    private String linkPhone;
    /**
     * hasLinkMan is a String flag rather than a boolean. Its meaning rests on the values the
     * server sends, and the getter only applies nullToEmpty.
     */
    @SerializedName("hasLinkMan")
    private String hasLinkMan;
    @SerializedName("attrs")
    private List<ListAttrsBean> attrs;
    /**
     * Typed with the list item class of QueryGqListEntity, so each matching entry parses with
     * exactly that class's fields.
     */
    @SerializedName("gqMatches")
    private List<QueryGqListEntity.GqsBean> gqMatches;

    /**
     * Image urls are plain strings. getGqImgUrls returns the parsed list unchanged, which is null
     * when the key is missing.
     */
    @SerializedName("gqImgUrls")
    private List<String> gqImgUrls;

    @SerializedName("shareDetailUrl")
    private String shareDetailUrl;

    /**
     * Like getAttrs and getGqImgUrls, this returns the stored list reference itself, so changes
     * the caller makes to it show up in this entity.
     */
    public List<QueryGqListEntity.GqsBean> getGqMatches() {
        return gqMatches;
    }

    public void setGqMatches(List<QueryGqListEntity.GqsBean> gqMatches) {
        this.gqMatches = gqMatches;
    }

    public List<ListAttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<ListAttrsBean> attrs) {
        this.attrs = attrs;
    }

    /**
     * String getters route through StringUtils.nullToEmpty, so a missing JSON key does not surface as
     * null to callers.
     */
    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return StringUtils.nullToEmpty(source);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getGqCreateId() {
        return StringUtils.nullToEmpty(gqCreateId);
    }

    public void setGqCreateId(String gqCreateId) {
        this.gqCreateId = gqCreateId;
    }

    public String getMemberId() {
        return StringUtils.nullToEmpty(memberId);
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return StringUtils.nullToEmpty(memberName);
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getSupplyType() {
        return StringUtils.nullToEmpty(supplyType);
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getTitle() {
        return StringUtils.nullToEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProvince() {
        return StringUtils.nullToEmpty(province);
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDate() {
        return StringUtils.nullToEmpty(date);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPageViews() {
        return StringUtils.nullToEmpty(pageViews);
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public String getDetailInfo() {
        return StringUtils.nullToEmpty(detailInfo);
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public String getLinkMan() {
        return StringUtils.nullToEmpty(linkMan);
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkPhone() {
        return StringUtils.nullToEmpty(linkPhone);
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getFavoriteId() {
        return StringUtils.nullToEmpty(favoriteId);
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getHasLinkMan() {
        return StringUtils.nullToEmpty(hasLinkMan);
    }

    public void setHasLinkMan(String hasLinkMan) {
        this.hasLinkMan = hasLinkMan;
    }

    public List<String> getGqImgUrls() {
        return gqImgUrls;
    }

    public void setGqImgUrls(List<String> gqImgUrls) {
        this.gqImgUrls = gqImgUrls;
    }

    /**
     * Returned raw, without the nullToEmpty fallback used by the other strings, so this may be null.
     */
    public String getShareDetailUrl() {
        return shareDetailUrl;
    }

    public void setShareDetailUrl(String shareDetailUrl) {
        this.shareDetailUrl = shareDetailUrl;
    }

}
