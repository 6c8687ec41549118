/*
 * Holds one page of topic replies as read from JSON: two notice strings, four paging values and a
 * list of ReplysBean rows. Each field is bound to its key by @SerializedName, so a Java field can
 * be renamed without changing which key fills it. The outer String getters pass values through
 * safeStringOrDefault, while the row getters use nullToEmpty. A missing value therefore reads back
 * differently depending on the level it sits at. The reply list is stored and handed out by
 * reference, with no null guard.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class QueryTopicPageEntity extends BaseEntity {
    /**
     * sysNotice and newsNotice arrive beside the paging data in the same response and are kept as
     * text; nothing here parses or combines them.
     */
    @SerializedName("sysNotice")
    private String sysNotice;
    @SerializedName("newsNotice")
    private String newsNotice;
    /**
     * Paging values are kept as strings, not numbers, so any arithmetic on count, page, pagenum or
     * size needs parsing at the caller. That parsing must cope with whatever safeStringOrDefault
     * returns for a missing key.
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
     * Left null when the response has no replys key, while an empty JSON array gives an empty
     * list, so callers must check for null before iterating.
     */
    @SerializedName("replys")
    private List<ReplysBean> replys;

    /**
     * Runs the stored value through safeStringOrDefault on every call; the field itself keeps what
     * was parsed or set, null included.
     */
    public String getSysNotice() {
        return StringUtils.safeStringOrDefault(sysNotice);
    }

    /**
     * Stores the argument as given, null allowed; masking happens only on read.
     */
    public void setSysNotice(String sysNotice) {
        this.sysNotice = sysNotice;
    }

    public String getNewsNotice() {
        return StringUtils.safeStringOrDefault(newsNotice);
    }

    public void setNewsNotice(String newsNotice) {
        this.newsNotice = newsNotice;
    }

    /**
     * No conversion happens here: a parsed count of "25" comes back as the string "25".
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
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this entity; it is null if replys was never filled.
     */
    public List<ReplysBean> getReplys() {
        return replys;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getReplys.
     */
    public void setReplys(List<ReplysBean> replys) {
        this.replys = replys;
    }


    /**
     * One reply row. Every String getter goes through nullToEmpty, so a field absent from the JSON
     * reads as nullToEmpty's fallback rather than null.
     */
    public static class ReplysBean {

        @SerializedName("objectCreateId")
        private String objectCreateId;

        /**
         * Masks null on every read but never writes back, so the field can stay null while callers
         * see the fallback.
         */
        public String getObjectCreateId() {
            return StringUtils.nullToEmpty(objectCreateId);
        }

        public void setObjectCreateId(String objectCreateId) {
            this.objectCreateId = objectCreateId;
        }

        @SerializedName("objectCreateTime")
        private String objectCreateTime;

        public String getObjectCreateTime() {
            return StringUtils.nullToEmpty(objectCreateTime);
        }

        public void setObjectCreateTime(String objectCreateTime) {
            this.objectCreateTime = objectCreateTime;
        }

        /**
         * A primitive boolean, so a missing isReplyOpen key leaves it false. Gson binds fields
         * through the annotation, so the accessor names isReplyOpen and setReplyOpen play no part
         * in parsing.
         */
        @SerializedName("isReplyOpen")
        private boolean isReplyOpen;

        public boolean isReplyOpen() {
            return isReplyOpen;
        }

        public void setReplyOpen(boolean replyOpen) {
            isReplyOpen = replyOpen;
        }

        /**
         * Filled from the isOpen key like any other field, and can also be flipped locally through
         * setOpen. The explicit false equals the primitive default, so a fresh instance and a
         * response without the key both start false.
         */
        @SerializedName("isOpen")
        private boolean isOpen = false;

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        /**
         * The JSON key is exactly channlId. The annotation fixes it, so renaming the field leaves
         * parsing unchanged, but editing the annotation value would stop it matching responses.
         */
        @SerializedName("channlId")
        private String channlId;
        @SerializedName("toReplyContent")
        private String toReplyContent;
        @SerializedName("name")
        private String name;
        @SerializedName("number")
        private String number;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("result")
        private String result;
        @SerializedName("auditorName")
        private String auditorName;
        @SerializedName("userType")
        private String userType;
        @SerializedName("url")
        private String url;
        @SerializedName("faceIco")
        private String faceIco;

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
        public String getToReplyContent() {
            return StringUtils.nullToEmpty(toReplyContent);
        }
        public void setToReplyContent(String toReplyContent) {
            this.toReplyContent = toReplyContent;
        }
        /**
         * toReplyName is declared further down; Java resolves fields anywhere in the class, so
         * moving declarations has no effect.
         */
        public String getToReplyName() {
            return StringUtils.nullToEmpty(toReplyName);
        }
        public void setToReplyName(String toReplyName) {
            this.toReplyName = toReplyName;
        }

        /**
         * toReplyName and toReplyContent are filled independently, so one can be present while the
         * other is absent.
         */
        @SerializedName("toReplyName")
        private String toReplyName;
        /**
         * time1, time2 and time3 are three separate strings; none is parsed, ordered or checked
         * against the others here.
         */
        @SerializedName("time1")
        private String time1;
        @SerializedName("time2")
        private String time2;
        @SerializedName("time3")
        private String time3;
        @SerializedName("content")
        private String content;
        @SerializedName("topicType")
        private String topicType;
        @SerializedName("objectTitle")
        private String objectTitle;
        @SerializedName("objectId")
        private String objectId;
        @SerializedName("id")
        private String id;
        @SerializedName("topicId")
        private String topicId;
        @SerializedName("shareUrl")
        private String shareUrl;
        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public String getResult() {
            return StringUtils.nullToEmpty(result);
        }
        public void setResult(String result) {
            this.result = result;
        }
        public String getChannlId() {
            return StringUtils.nullToEmpty(channlId);
        }
        public void setChannlId(String channlId) {
            this.channlId = channlId;
        }
        public String getNumber() {
            return StringUtils.nullToEmpty(number);
        }
        public void setNumber(String number) {
            this.number = number;
        }
        public String getAuditorName() {
            return StringUtils.nullToEmpty(auditorName);
        }
        public void setAuditorName(String auditorName) {
            this.auditorName = auditorName;
        }
        public String getUrl() {
            return StringUtils.nullToEmpty(url);
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public String getId() {
            return StringUtils.nullToEmpty(id);
        }
        public void setId(String id) {
            this.id = id;
        }
        public String getContent() {
            return StringUtils.nullToEmpty(content);
        }
        public void setContent(String content) {
            this.content = content;
        }
        public String getTime3() {
            return StringUtils.nullToEmpty(time3);
        }
        public void setTime3(String time3) {
            this.time3 = time3;
        }
        public String getTime2() {
            return StringUtils.nullToEmpty(time2);
        }
        public void setTime2(String time2) {
            this.time2 = time2;
        }
        public String getTime1() {
            return StringUtils.nullToEmpty(time1);
        }
        public void setTime1(String time1) {
            this.time1 = time1;
        }
        public String getTopicType() {
            return StringUtils.nullToEmpty(topicType);
        }
        public void setTopicType(String topicType) {
            this.topicType = topicType;
        }
        public String getObjectTitle() {
            return StringUtils.nullToEmpty(objectTitle);
        }
        public void setObjectTitle(String objectTitle) {
            this.objectTitle = objectTitle;
        }
        public String getObjectId() {
            return StringUtils.nullToEmpty(objectId);
        }
        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }
        public String getName() {
            return StringUtils.nullToEmpty(name);
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getShareUrl() {
            return StringUtils.nullToEmpty(shareUrl);
        }
        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
        public String getTopicId() {
            return StringUtils.nullToEmpty(topicId);
        }
        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }
    }
}
