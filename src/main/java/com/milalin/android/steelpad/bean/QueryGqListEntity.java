/*
 * Gson maps a JSON page response onto this class: four paging values kept as strings, plus a gqs
 * list whose elements become GqsBean objects, each holding flat string fields and its own
 * listAttrs list. String reads go through StringUtils helpers, while both lists come back as the
 * stored references. The page and GqsBean both implement Serializable, so an instance can go
 * through Java serialization, which also needs every element in the lists to be serializable.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Gson-mapped page of supply listings; the paging fields arrive as strings and their getters
 * return the safeStringOrDefault fallback in place of null.
 */
public class QueryGqListEntity extends BaseEntity implements Serializable {

    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * Gson leaves this null when the key is absent, and getGqs returns this same reference, so
     * callers must null-check it and any change they make to the list alters this entity.
     */
    @SerializedName("gqs")
    private List<GqsBean> gqs;

    /**
     * The four paging getters use safeStringOrDefault, unlike the item getters below, so a missing value
     * still suits numeric parsing.
     */
    public String getCount() {
        return StringUtils.safeStringOrDefault(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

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

    public List<GqsBean> getGqs() {
        return gqs;
    }

    public void setGqs(List<GqsBean> gqs) {
        this.gqs = gqs;
    }

    /**
     * Static nested, so it can be created with no enclosing QueryGqListEntity; it implements
     * Serializable itself because serializing the page walks into every element of gqs.
     */
    public static class GqsBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("gqImgUrl")
        private String gqImgUrl;
        @SerializedName("supplyType")
        private String supplyType;
        @SerializedName("title")
        private String title;
        @SerializedName("isCertificate")
        private String isCertificate;
        @SerializedName("province")
        private String province;
        /**
         * Unlike the string fields, this list has no fallback, so getListAttrs can return null.
         * Its element type must also be serializable for a GqsBean to serialize.
         */
        @SerializedName("listAttrs")
        private List<ListAttrsBean> listAttrs;

        /**
         * Every string getter here returns nullToEmpty, so views can bind text without null
         * checks.
         */
        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGqImgUrl() {
            return StringUtils.nullToEmpty(gqImgUrl);
        }

        public void setGqImgUrl(String gqImgUrl) {
            this.gqImgUrl = gqImgUrl;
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

        public String getIsCertificate() {
            return StringUtils.nullToEmpty(isCertificate);
        }

        public void setIsCertificate(String isCertificate) {
            this.isCertificate = isCertificate;
        }

        public String getProvince() {
            return StringUtils.nullToEmpty(province);
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public List<ListAttrsBean> getListAttrs() {
            return listAttrs;
        }

        public void setListAttrs(List<ListAttrsBean> listAttrs) {
            this.listAttrs = listAttrs;
        }

    }
}
