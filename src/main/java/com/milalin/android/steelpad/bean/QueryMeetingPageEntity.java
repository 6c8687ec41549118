/*
 * Gson maps one page of a listing response into this entity and a list of MeetingsBean items, each
 * a flat set of strings for times, images, a web address and an apply flag. Nothing is parsed or
 * validated here: times, the flag and the paging values all stay as the strings the server sent,
 * so any conversion happens at the caller.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Paging fields are kept as strings and read through safeStringOrDefault; the meeting list itself has no
 * null fallback.
 */
public class QueryMeetingPageEntity extends BaseEntity {

    /**
     * Declared as String, so Gson stores whatever the server sends with no numeric check, and
     * turning it into a page number is left to the caller.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * Null when the key is missing; getMeetings hands back this same reference.
     */
    @SerializedName("meetings")
    private List<MeetingsBean> meetings;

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

    public List<MeetingsBean> getMeetings() {
        return meetings;
    }

    public void setMeetings(List<MeetingsBean> meetings) {
        this.meetings = meetings;
    }

    /**
     * Static nested, so it can be created with no enclosing page object; each string getter passes
     * through StringUtils.nullToEmpty.
     */
    public static class MeetingsBean {

        @SerializedName("id")
        private String id;
        /**
         * startTime and endTime are kept as raw strings with no assumed or checked format, so
         * comparing or displaying them depends on what the server sends.
         */
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("title")
        private String title;
        /**
         * canApply is a string flag, not a boolean, so callers compare its text rather than
         * testing a truth value.
         */
        @SerializedName("canApply")
        private String canApply;
        /**
         * hdImg and phoneImg are two separate image addresses, each with its own getter, and
         * neither falls back to the other when missing.
         */
        @SerializedName("hdImg")
        private String hdImg;
        @SerializedName("intro")
        private String intro;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("phoneImg")
        private String phoneImg;
        @SerializedName("webUrl")
        private String webUrl;

        public String getStartTime() {
            return StringUtils.nullToEmpty(startTime);
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWebUrl() {
            return StringUtils.nullToEmpty(webUrl);
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getPhoneImg() {
            return StringUtils.nullToEmpty(phoneImg);
        }

        public void setPhoneImg(String phoneImg) {
            this.phoneImg = phoneImg;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCanApply() {
            return StringUtils.nullToEmpty(canApply);
        }

        public void setCanApply(String canApply) {
            this.canApply = canApply;
        }

        public String getHdImg() {
            return StringUtils.nullToEmpty(hdImg);
        }

        public void setHdImg(String hdImg) {
            this.hdImg = hdImg;
        }

        public String getEndTime() {
            return StringUtils.nullToEmpty(endTime);
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIntro() {
            return StringUtils.nullToEmpty(intro);
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
