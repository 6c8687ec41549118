/*
 * Models one page of replies to a single thread. Paging strings count, page, pagenum and size sit
 * beside threadId, the thread itself as a nested ThreadBean, and the replies as a list of
 * BbsReplysEntity. Gson fills every field, nested ones included, from the key named in its
 * @SerializedName, so this class's shape must match the response. String getters go through
 * StringUtils helpers, while the object and list getters return the stored reference, which is
 * null when the key was missing.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 用户帖子回复页面
 */

public class QueryBbsReplyPageByTidEntity extends BaseEntity {

    /**
     * The paging values are strings, not numbers, so any arithmetic on them needs the caller to
     * parse them first.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("threadId")
    private String threadId;
    @SerializedName("page")
    private String page;
    /**
     * thread is a single object, not a list. getThread returns it as stored, so it can be null.
     */
    @SerializedName("thread")
    private ThreadBean thread;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * This is the same element type as the reply list in QueryBbsReplyPageEntity, so one reply
     * type serves both page classes.
     */
    @SerializedName("bbsReplys")
    private List<BbsReplysEntity> bbsReplys;

    /**
     * count, page, pagenum and size use safeStringOrDefault, while the id and text getters use
     * nullToEmpty.
     */
    public String getCount() {
        return StringUtils.safeStringOrDefault(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getThreadId() {
        return StringUtils.nullToEmpty(threadId);
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getPage() {
        return StringUtils.safeStringOrDefault(page);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public ThreadBean getThread() {
        return thread;
    }

    public void setThread(ThreadBean thread) {
        this.thread = thread;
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

    public List<BbsReplysEntity> getBbsReplys() {
        return bbsReplys;
    }

    public void setBbsReplys(List<BbsReplysEntity> bbsReplys) {
        this.bbsReplys = bbsReplys;
    }


    /**
     * Declared static, so instances need no outer object to be created. It holds the thread's own
     * text, author and counter fields, and every string getter in it goes through nullToEmpty.
     */
    public static class ThreadBean {

        @SerializedName("content")
        private String content;
        @SerializedName("title")
        private String title;
        @SerializedName("favoriteId")
        private String favoriteId;
        @SerializedName("nikeName")
        private String nikeName;
        @SerializedName("createdTime")
        private String createdTime;
        /**
         * replies, number and view are counters carried as strings. They are read back through
         * nullToEmpty, and parsing them is left to callers.
         */
        @SerializedName("replies")
        private String replies;
        @SerializedName("userId")
        private String userId;
        @SerializedName("shareUrl")
        private String shareUrl;
        @SerializedName("number")
        private String number;
        @SerializedName("view")
        private String view;
        @SerializedName("faceIco")
        private String faceIco;
        @SerializedName("userType")
        private String userType;
        /**
         * pictures is a list of nested PicturesBean. getPictures returns the list itself, which is
         * null when the key is absent and empty when the JSON has an empty array.
         */
        @SerializedName("pictures")
        private List<PicturesBean> pictures;

        public String getContent() {
            return StringUtils.nullToEmpty(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFavoriteId() {
            return StringUtils.nullToEmpty(favoriteId);
        }

        public void setFavoriteId(String favoriteId) {
            this.favoriteId = favoriteId;
        }

        public String getNikeName() {
            return StringUtils.nullToEmpty(nikeName);
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public String getCreatedTime() {
            return StringUtils.nullToEmpty(createdTime);
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getReplies() {
            return StringUtils.nullToEmpty(replies);
        }

        public void setReplies(String replies) {
            this.replies = replies;
        }

        public String getUserId() {
            return StringUtils.nullToEmpty(userId);
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getShareUrl() {
            return StringUtils.nullToEmpty(shareUrl);
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getNumber() {
            return StringUtils.nullToEmpty(number);
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getView() {
            return StringUtils.nullToEmpty(view);
        }

        public void setView(String view) {
            this.view = view;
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

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public void setPictures(List<PicturesBean> pictures) {
            this.pictures = pictures;
        }

        /**
         * A static nested class two levels deep. Each item holds only the string from the url key.
         */
        public static class PicturesBean {

            @SerializedName("url")
            private String url;

            public String getUrl() {
                return StringUtils.nullToEmpty(url);
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
