/*
 * Holds one page of a list response: the paging strings count, page, pagenum and size, and GqsBean
 * items bound from the "gqs" key. Each GqsBean carries display strings plus a nested listAttrs
 * list. Data goes one way, from parsed JSON into the fields and out through getters; nothing in
 * the class computes or checks values.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Paged list response. The paging getters use safeStringOrDefault rather than nullToEmpty, so a missing
 * count, page, pagenum or size yields that helper's default and not an empty string.
 */
public class GetMyGqListEntity extends BaseEntity {

    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * No initializer, so getGqs returns null when the key is absent, a case callers must tell
     * apart from an empty page.
     */
    @SerializedName("gqs")
    private List<GqsBean> gqs;

    /**
     * Anyone parsing this value as a number depends on what safeStringOrDefault returns for null.
     */
    public String getCount() {
        return StringUtils.safeStringOrDefault(count);
    }

    /**
     * Stores null as given; only the getter substitutes a value, so the raw field can still be
     * null after this call.
     */
    public void setCount(String count) {
        this.count = count;
    }

    /**
     * page and pagenum are separate keys; nothing here relates them to count or size, so any
     * paging arithmetic lives with the caller.
     */
    public String getPage() {
        return StringUtils.safeStringOrDefault(page);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPagenum() {
        return StringUtils.safeStringOrDefault(pagenum);
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    public String getSize() {
        return StringUtils.safeStringOrDefault(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Returns the stored list by reference; modifying it changes this entity's contents.
     */
    public List<GqsBean> getGqs() {
        return gqs;
    }

    public void setGqs(List<GqsBean> gqs) {
        this.gqs = gqs;
    }

    /**
     * Static nested type for one element of the "gqs" array. All its string getters use
     * nullToEmpty, unlike the outer paging getters, while getListAttrs returns the raw list and
     * may be null.
     */
    public static class GqsBean {

        @SerializedName("refuseCause")
        private String refuseCause;
        @SerializedName("favoriteId")
        private String favoriteId;
        /**
         * Flag fields such as isCertificate, isRefreshed and dealFlag are strings, so tests
         * against them are string comparisons on server values.
         */
        @SerializedName("isCertificate")
        private String isCertificate;
        @SerializedName("id")
        private String id;
        @SerializedName("supplyType")
        private String supplyType;
        @SerializedName("gqImgUrl")
        private String gqImgUrl;
        @SerializedName("title")
        private String title;
        @SerializedName("province")
        private String province;
        @SerializedName("isRefreshed")
        private String isRefreshed;
        @SerializedName("dealFlag")
        private String dealFlag;
        /**
         * ListAttrsBean is a separate type in this package; a GqsBean parsed without "listAttrs"
         * keeps this field null.
         */
        @SerializedName("listAttrs")
        private List<ListAttrsBean> listAttrs;

        public String getRefuseCause() {
            return StringUtils.nullToEmpty(refuseCause);
        }

        public void setRefuseCause(String refuseCause) {
            this.refuseCause = refuseCause;
        }

        public String getFavoriteId() {
            return StringUtils.nullToEmpty(favoriteId);
        }

        public void setFavoriteId(String favoriteId) {
            this.favoriteId = favoriteId;
        }

        public String getIsCertificate() {
            return StringUtils.nullToEmpty(isCertificate);
        }

        public void setIsCertificate(String isCertificate) {
            this.isCertificate = isCertificate;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSupplyType() {
            return StringUtils.nullToEmpty(supplyType);
        }

        public void setSupplyType(String supplyType) {
            this.supplyType = supplyType;
        }

        public String getGqImgUrl() {
            return StringUtils.nullToEmpty(gqImgUrl);
        }

        public void setGqImgUrl(String gqImgUrl) {
            this.gqImgUrl = gqImgUrl;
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

        public String getDealFlag() {
            return StringUtils.nullToEmpty(dealFlag);
        }

        public void setDealFlag(String dealFlag) {
            this.dealFlag = dealFlag;
        }

        public String getIsRefreshed() {
            return StringUtils.nullToEmpty(isRefreshed);
        }

        public void setIsRefreshed(String isRefreshed) {
            this.isRefreshed = isRefreshed;
        }

        public List<ListAttrsBean> getListAttrs() {
            return listAttrs;
        }

        public void setListAttrs(List<ListAttrsBean> listAttrs) {
            this.listAttrs = listAttrs;
        }
    }
}
