/*
 * Holds one page of push messages: four paging strings read through safeStringOrDefault and a
 * pushMessages list of PushMessages items. No field carries @SerializedName, so a reflective
 * mapper with default naming matches JSON keys to the Java field names exactly. PushMessages is an
 * inner, non-static class, tied to an enclosing page instance.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 推送消息实体
 */

public class QueryPushMessagesEntity extends BaseEntity {

    private String count;
    private String page;
    private String pagenum;
    private String size;

    public List<PushMessages> getPushMessages() {
        return pushMessages;
    }

    public void setPushMessages(List<PushMessages> pushMessages) {
        this.pushMessages = pushMessages;
    }

    /**
     * Left null if the key is absent, and getPushMessages returns this same reference.
     */
    private List<PushMessages> pushMessages;

    public String getPage() {
        return StringUtils.safeStringOrDefault(page);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return StringUtils.safeStringOrDefault(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCount() {
        return StringUtils.safeStringOrDefault(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPagenum() {
        return StringUtils.safeStringOrDefault(pagenum);
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing QueryPushMessagesEntity,
     * as in page.new PushMessages().
     */
    public class PushMessages {
        private String articleId;
        private String id;
        /**
         * comments and pageViews are held as strings, so no numeric parsing happens when they are
         * read.
         */
        private String comments;
        private String pageViews;
        private String shareUrl;


        private String url;
        private String content;//文字内容
        private String title;//标题

        /**
         * 日期
         */
        private String date2;

        /**
         * Read through nullToEmpty, so a missing value comes back as an empty string.
         */
        public String getArticleId() {
            return StringUtils.nullToEmpty(articleId);
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        /**
         * Returns the field directly without nullToEmpty, so callers can get null here, while
         * every other getter of this class goes through the helper.
         */
        public String getDate2() {
            return date2;
        }

        public void setDate2(String date2) {
            this.date2 = date2;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getComments() {
            return StringUtils.nullToEmpty(comments);
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getPageViews() {
            return StringUtils.nullToEmpty(pageViews);
        }

        public void setPageViews(String pageViews) {
            this.pageViews = pageViews;
        }

        public String getShareUrl() {
            return StringUtils.nullToEmpty(shareUrl);
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getUrl() {
            return StringUtils.nullToEmpty(url);
        }

        public void setUrl(String url) {
            this.url = url;
        }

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
    }
}
