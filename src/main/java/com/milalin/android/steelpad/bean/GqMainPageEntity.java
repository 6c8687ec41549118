/*
 * Combines one member's contact details (face icon, contact name, phone, id) with their published
 * cards in gqs, plus count, paging values, source and a share link. Text fields return through
 * nullToEmpty, while page, pagenum and size go through safeStringOrDefault. linkManId,
 * shareMainPageUrl and the gqs list are returned raw and may be null.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Function:我的供求－－>（求购/供应,我的个人信息）以及已发布卡片列表
 */

public class GqMainPageEntity extends BaseEntity{

    @SerializedName("faceIco")
    private String faceIco;
    @SerializedName("linkPhone")
    private String linkPhone;
    @SerializedName("linkMan")
    private String linkMan;
    /**
     * count uses nullToEmpty here, whereas HotArticleUpdateEntity passes the same key through
     * safeStringOrDefault, so the fallback for an absent count differs between the two.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    @SerializedName("page")
    private String page;
    @SerializedName("source")
    private String source;
    @SerializedName("linkManId")
    private String linkManId;
    /**
     * Items reuse QueryGqListEntity.GqsBean, the same element type as GqDetailEntity.gqMatches.
     */
    @SerializedName("gqs")
    private List<QueryGqListEntity.GqsBean>gqs;

    @SerializedName("shareMainPageUrl")
    private String shareMainPageUrl;


    public String getLinkPhone() {
        return StringUtils.nullToEmpty(linkPhone);
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getCount() {
        return StringUtils.nullToEmpty(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSource() {
        return StringUtils.nullToEmpty(source);
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Paging fields use StringUtils.safeStringOrDefault rather than nullToEmpty, so their missing-value fallback
     * differs from the text fields.
     */
    public String getPage() {
        return StringUtils.safeStringOrDefault(page);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLinkMan() {
        return StringUtils.nullToEmpty(linkMan);
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getPagenum() {
        return StringUtils.safeStringOrDefault(pagenum);
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    public String getFaceIco() {
        return StringUtils.nullToEmpty(faceIco);
    }

    public void setFaceIco(String faceIco) {
        this.faceIco = faceIco;
    }

    public String getSize() {
        return StringUtils.safeStringOrDefault(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<QueryGqListEntity.GqsBean> getGqs() {
        return gqs;
    }

    public void setGqs(List<QueryGqListEntity.GqsBean> gqs) {
        this.gqs = gqs;
    }

    /**
     * Returned without any fallback, so an absent linkManId reaches callers as null.
     */
    public String getLinkManId() {
        return linkManId;
    }

    public void setLinkManId(String linkManId) {
        this.linkManId = linkManId;
    }

    /**
     * Also returned raw and may be null.
     */
    public String getShareMainPageUrl() {
        return shareMainPageUrl;
    }

    public void setShareMainPageUrl(String shareMainPageUrl) {
        this.shareMainPageUrl = shareMainPageUrl;
    }
}
