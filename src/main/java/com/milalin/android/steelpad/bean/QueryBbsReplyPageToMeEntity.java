/*
 * Models one page of notices: four paging strings (count, page, pagenum, size) and a list of
 * BbsNoticesBean, each filled by Gson from the JSON key named in @SerializedName. The paging
 * getters go through StringUtils.safeStringOrDefault, while every string getter in the nested bean
 * goes through nullToEmpty. The list getter returns the stored reference, which is null if the
 * bbsNotices key was absent.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class QueryBbsReplyPageToMeEntity extends BaseEntity {

    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * Only this list holds per-item data; the paging strings describe the page as a whole.
     */
    @SerializedName("bbsNotices")
    private List<BbsNoticesBean> bbsNotices;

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

    public List<BbsNoticesBean> getBbsNotices() {
        return bbsNotices;
    }

    public void setBbsNotices(List<BbsNoticesBean> bbsNotices) {
        this.bbsNotices = bbsNotices;
    }

    /**
     * Declared static, so items are created without an outer instance. Each item pairs a thread
     * (threadId, threadTitle) with the profile fields nikeName, faceIco and userType and two text
     * fields, content and myContent, each read from its own key.
     */
    public static class BbsNoticesBean {

        /**
         * createTime is kept as the raw string from the JSON; nothing here parses or formats it.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("threadId")
        private String threadId;
        @SerializedName("threadTitle")
        private String threadTitle;
        /**
         * status and type are plain strings. Their getters pass them through nullToEmpty and leave
         * comparing the values to callers.
         */
        @SerializedName("status")
        private String status;
        /**
         * number is also a string and is returned as given, through nullToEmpty.
         */
        @SerializedName("number")
        private String number;
        @SerializedName("type")
        private String type;
        @SerializedName("faceIco")
        private String faceIco;
        @SerializedName("userType")
        private String userType;
        /**
         * content and myContent come from separate keys and are returned separately. Neither
         * getter falls back to the other when one is missing.
         */
        @SerializedName("content")
        private String content;
        @SerializedName("myContent")
        private String myContent;
        @SerializedName("nikeName")
        private String nikeName;
        /**
         * userId, replyId and threadId are distinct keys, each passed through nullToEmpty on read.
         */
        @SerializedName("userId")
        private String userId;
        @SerializedName("replyId")
        private String replyId;

        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getThreadId() {
            return StringUtils.nullToEmpty(threadId);
        }

        public void setThreadId(String threadId) {
            this.threadId = threadId;
        }

        public String getThreadTitle() {
            return StringUtils.nullToEmpty(threadTitle);
        }

        public void setThreadTitle(String threadTitle) {
            this.threadTitle = threadTitle;
        }

        public String getStatus() {
            return StringUtils.nullToEmpty(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNumber() {
            return StringUtils.nullToEmpty(number);
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getType() {
            return StringUtils.nullToEmpty(type);
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFaceIco() {
            return StringUtils.nullToEmpty(faceIco);
        }

        public void setFaceIco(String faceIco) {
            this.faceIco = faceIco;
        }

        public String getUserType() {
            return StringUtils.nullToEmpty(userType);
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getContent() {
            return StringUtils.nullToEmpty(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMyContent() {
            return StringUtils.nullToEmpty(myContent);
        }

        public void setMyContent(String myContent) {
            this.myContent = myContent;
        }

        public String getNikeName() {
            return StringUtils.nullToEmpty(nikeName);
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public String getUserId() {
            return StringUtils.nullToEmpty(userId);
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getReplyId() {
            return StringUtils.nullToEmpty(replyId);
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }
    }
}
