/*
 * Gson model of one answer that carries both the home ad groups and a page of hot articles. List
 * getters return the field as held, and string getters are wrapped.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Home page ad groups together with the first page of hot articles.
 */
public class GetAdvArrayArticleEntity extends BaseEntity {

    @SerializedName("advArrays")
    private List<AdvArraysBean> advArrays;
    @SerializedName("articles")
    private List<ArticlesEntity> articles;
    /**
     * The page number is kept as a string, so numeric use needs parsing by the caller.
     */
    @SerializedName("pagenum")
    private String pagenum;

    public List<AdvArraysBean> getAdvArrays() {
        return advArrays;
    }

    public List<ArticlesEntity> getArticles() {
        return articles;
    }

    /**
     * This is the only getter here that uses StringUtils.safeStringOrDefault instead of
     * nullToEmpty.
     */
    public String getPagenum() {
        return StringUtils.safeStringOrDefault(pagenum);
    }

    /**
     * One group of ads; the type tells where the group is shown.
     */
    public static class AdvArraysBean {

        /**
         * type is compared by callers to pick a place for the group, and getType wraps it with
         * nullToEmpty.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("adv")
        private List<AdvBean> adv;

        public String getType() {
            return StringUtils.nullToEmpty(type);
        }

        public List<AdvBean> getAdv() {
            return adv;
        }
    }
}
