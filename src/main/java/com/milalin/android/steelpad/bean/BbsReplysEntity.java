/*
 * The outer reply holds a nested ToReplyBean for the reply it answers. Nearly all values,
 * including the three time fields and number, are kept as strings. checked is the one boolean: a
 * selection flag that defaults to false and can also come from JSON. getToReply is the one getter
 * that does not replace null, so callers must check it before reading the nested reply.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;

/**
 * Forum reply record read from JSON by Gson; Serializable so it can be passed between screens.
 * String getters go through nullToEmpty.
 */
public class BbsReplysEntity implements Serializable {
    @SerializedName("content")
    private String content;
    @SerializedName("id")
    private String id;
    /**
     * time1, time2 and time3 are separate keys next to createTime; none is derived from another.
     */
    @SerializedName("time3")
    private String time3;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("time2")
    private String time2;
    @SerializedName("time1")
    private String time1;
    @SerializedName("nikeName")
    private String nikeName;
    @SerializedName("status")
    private String status;
    @SerializedName("userId")
    private String userId;
    /**
     * Null when the JSON has no toReply object, which the getter below passes through unchanged.
     */
    @SerializedName("toReply")
    private ToReplyBean toReply;
    /**
     * Stored as text; a missing value comes back as "" from getNumber.
     */
    @SerializedName("number")
    private String number;
    @SerializedName("faceIco")
    private String faceIco;
    @SerializedName("userType")
    private String userType;
    /**
     * Defaults to false through the initializer when the key is absent; setChecked flips it
     * locally without touching any other field.
     */
    @SerializedName("checked")
    private boolean checked = false;
    @SerializedName("threadTitle")
    private String threadTitle;//主题标题
    @SerializedName("otherReply")
    private String otherReply;
    @SerializedName("threadId")
    private String threadId;//主题id

    /**
     * A plain boolean read, with no nullToEmpty needed.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getThreadTitle() {
        return StringUtils.nullToEmpty(threadTitle);
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public String getOtherReply() {
        return StringUtils.nullToEmpty(otherReply);
    }

    public void setOtherReply(String otherReply) {
        this.otherReply = otherReply;
    }

    public String getThreadId() {
        return StringUtils.nullToEmpty(threadId);
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getContent() {
        return StringUtils.nullToEmpty(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime3() {
        return StringUtils.nullToEmpty(time3);
    }

    public void setTime3(String time3) {
        this.time3 = time3;
    }

    public String getCreateTime() {
        return StringUtils.nullToEmpty(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getNikeName() {
        return StringUtils.nullToEmpty(nikeName);
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getStatus() {
        return StringUtils.nullToEmpty(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return StringUtils.nullToEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the nested object as stored, which can be null, so code that reads
     * getToReply().getNikeName() must check for null first.
     */
    public ToReplyBean getToReply() {
        return toReply;
    }

    public void setToReply(ToReplyBean toReply) {
        this.toReply = toReply;
    }

    public String getNumber() {
        return StringUtils.nullToEmpty(number);
    }

    public void setNumber(String number) {
        this.number = number;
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

    /**
     * Reply being answered; carries the same keys as the outer reply for content, id, nikeName,
     * status, userId and number, and its string getters also go through nullToEmpty.
     */
    public static class ToReplyBean implements Serializable {
        /**
         * Nested fields have no defaults; each string getter below turns null into "".
         */
        @SerializedName("content")
        private String content;
        @SerializedName("id")
        private String id;
        @SerializedName("nikeName")
        private String nikeName;
        @SerializedName("status")
        private String status;
        @SerializedName("userId")
        private String userId;
        @SerializedName("number")
        private String number;

        /**
         * The same nullToEmpty rule applies here as on the outer reply, so a present but empty
         * toReply yields "" for every field.
         */
        public String getUserId() {
            return StringUtils.nullToEmpty(userId);
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return StringUtils.nullToEmpty(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContent() {
            return StringUtils.nullToEmpty(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Kept as a string, like the outer reply's number, and returned as "" when absent.
         */
        public String getNumber() {
            return StringUtils.nullToEmpty(number);
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Uses the same nikeName key spelling as the outer reply.
         */
        public String getNikeName() {
            return StringUtils.nullToEmpty(nikeName);
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }
    }
}
