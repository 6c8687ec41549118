/*
 * Holds one page of subjects read from JSON: four paging strings and a list of SubjectsBean rows
 * of nine strings each. Both classes implement Serializable, so a page or a single row can go
 * through Java serialization, provided the list it holds is serializable as well. Paging getters
 * use safeStringOrDefault and row getters use nullToEmpty, with getShareUrl as the one exception.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class SubjectEntity extends BaseEntity implements Serializable {

    /**
     * Paging values stay strings; parse them before any arithmetic.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    @SerializedName("subjects")
    private List<SubjectsBean> subjects;

    /**
     * Masks the field through safeStringOrDefault on read without changing it.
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

    /**
     * Returns the stored list reference, which is null when the subjects key was absent.
     */
    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public static class SubjectsBean implements Serializable
    {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        /**
         * The key is lPic with a lowercase l, and the accessors follow it as getlPic and setlPic.
         * The annotation, not the field or accessor name, decides which key is read.
         */
        @SerializedName("lPic")
        private String lPic;
        /**
         * pageViews is text, so a value such as "1200" must be parsed before comparing or adding.
         */
        @SerializedName("pageViews")
        private String pageViews;
        @SerializedName("webLink")
        private String webLink;
        @SerializedName("time")
        private String time;
        @SerializedName("pic")
        private String pic;

        @SerializedName("shareUrl")
        private String shareUrl;

        /**
         * Unlike every other getter in SubjectsBean, this returns the field as stored. It yields
         * null when shareUrl is absent, so callers must check before use.
         */
        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * time is kept as the raw string; nothing here parses or formats it.
         */
        public String getTime() {
            return StringUtils.nullToEmpty(time);
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getlPic() {
            return StringUtils.nullToEmpty(lPic);
        }

        public void setlPic(String lPic) {
            this.lPic = lPic;
        }

        public String getPageViews() {
            return StringUtils.nullToEmpty(pageViews);
        }

        public void setPageViews(String pageViews) {
            this.pageViews = pageViews;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return StringUtils.nullToEmpty(description);
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getWebLink() {
            return StringUtils.nullToEmpty(webLink);
        }

        public void setWebLink(String webLink) {
            this.webLink = webLink;
        }

        public String getPic() {
            return StringUtils.nullToEmpty(pic);
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
