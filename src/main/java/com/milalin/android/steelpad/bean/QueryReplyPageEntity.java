/*
 * Gson maps one page of comment replies: paging strings, a topic id and a reply total on the outer
 * class, and a replys list of ReplysEntity. Each ReplysEntity carries its own text, name, audit
 * and time fields, plus fields about the reply it answers, all read through nullToEmpty. Two
 * boolean flags, isReplyOpen and isOpen, sit beside the server data and have setters, so the same
 * objects can also carry state that changes after parsing.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 评论回复实体类
 */
public class QueryReplyPageEntity extends BaseEntity {

    /**
     * 总条数
     */
    @SerializedName("count")
    private String count;
    /**
     * 页码
     */
    @SerializedName("page")
    private String page;
    /**
     * 评论回复内容
     */
    @SerializedName("replys")
    private List<ReplysEntity> replys;
    /**
     * topicId appears both here and on each ReplysEntity; the two are mapped independently, and
     * nothing here checks that they match.
     */
    @SerializedName("topicId")
    private String topicId;
    /**
     * 该主帖下总回复条数
     */
    @SerializedName("replyNum")
    private String replyNum;
    /**
     * 总页码
     */
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;

    public String getTopicId() {
        return StringUtils.nullToEmpty(topicId);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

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

    /**
     * replyNum goes through nullToEmpty, while count, page and pagenum go through
     * safeStringOrDefault, so the same missing key can read back differently between them.
     */
    public String getReplyNum() {
        return StringUtils.nullToEmpty(replyNum);
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    /**
     * size here uses nullToEmpty, unlike the other page entities where it falls back to zero.
     */
    public String getSize() {
        return StringUtils.nullToEmpty(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Returns the stored list, or null when the key was absent, so callers should null-check
     * before iterating.
     */
    public List<ReplysEntity> getReplys() {
        return replys;
    }

    public void setReplys(List<ReplysEntity> replys) {
        this.replys = replys;
    }

    /**
     * Static nested with field initializers, so the implicit no-argument constructor sets isOpen
     * to false before Gson fills whatever keys the JSON holds.
     */
    public static class ReplysEntity {
        /**
         * 被回复的评论id
         */
        @SerializedName("toReplyId")
        private String toReplyId;
        /**
         * 被回复的评论号
         */
        @SerializedName("toReplyNumber")
        private String toReplyNumber;
        /**
         * 是否打开评论回复
         */
        @SerializedName("isReplyOpen")
        private boolean isReplyOpen;
        /**
         * 加载更多
         */
        @SerializedName("isOpen")
        private boolean isOpen = false;
        /**
         * 被回复的内容
         */
        @SerializedName("toReplyContent")
        private String toReplyContent;
        /**
         * 被回复的用户昵称
         */
        @SerializedName("toReplyName")
        private String toReplyName;
        /**
         * 评论时间
         */
        @SerializedName("createTime")
        private String createTime;


        /**
         * content is mapped separately from toReplyContent; each has its own key and getter.
         */
        @SerializedName("content")
        private String content;
        /**
         * time1, time2 and time3 are three separate raw strings; nothing here orders, parses or
         * derives one from another.
         */
        @SerializedName("time3")
        private String time3;
        @SerializedName("time2")
        private String time2;
        @SerializedName("time1")
        private String time1;
        /**
         * auditTime, auditId and auditName are mapped as independent strings, so a reply can carry
         * any subset of them, and each missing one reads back through nullToEmpty.
         */
        @SerializedName("auditTime")
        private String auditTime;
        @SerializedName("name")
        private String name;


        /**
         * id and toReplyId are separate string keys; nothing here resolves toReplyId to another
         * entry in the replys list.
         */
        @SerializedName("id")
        private String id;

        /**
         * Per-reply topicId, read through nullToEmpty like the outer one but mapped separately.
         */
        @SerializedName("topicId")
        private String topicId;
        /**
         * 评论审核状态
         */
        @SerializedName("result")
        private String result;
        /**
         * 点赞数
         */
        @SerializedName("digg")
        private String digg;
        /**
         * 审核人
         */
        @SerializedName("auditName")
        private String auditName;

        @SerializedName("auditId")
        private String auditId;
        /**
         * 评论号
         */
        @SerializedName("number")
        private String number;
        /**
         * faceIco and userType reuse key names that QueryMyForumThreadEntity also maps, but here
         * they are per reply rather than per page.
         */
        @SerializedName("faceIco")
        private String faceIco;
        @SerializedName("userType")
        private String userType;

        /**
         * status and result are two distinct string fields with their own keys; neither getter
         * interprets or validates the value.
         */
        @SerializedName("status")
        private String status;

        public String getToReplyId() {
            return StringUtils.nullToEmpty(toReplyId);
        }

        public void setToReplyId(String toReplyId) {
            this.toReplyId = toReplyId;
        }

        public String getToReplyNumber() {
            return StringUtils.nullToEmpty(toReplyNumber);
        }

        public void setToReplyNumber(String toReplyNumber) {
            this.toReplyNumber = toReplyNumber;
        }

        /**
         * The boolean getters keep the is prefix while the setters drop it (setReplyOpen,
         * setOpen). Gson reads and writes the fields directly, so these names matter only to Java
         * callers.
         */
        public boolean isReplyOpen() {
            return isReplyOpen;
        }

        /**
         * No this is needed because the parameter is named replyOpen, so the bare name on the left
         * can only be the field.
         */
        public void setReplyOpen(boolean replyOpen) {
            isReplyOpen = replyOpen;
        }

        /**
         * A primitive boolean can't be null: with no isOpen key the value stays false until the
         * JSON or setOpen changes it.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public String getToReplyContent() {
            return StringUtils.nullToEmpty(toReplyContent);
        }

        public void setToReplyContent(String toReplyContent) {
            this.toReplyContent = toReplyContent;
        }

        public String getToReplyName() {
            return StringUtils.nullToEmpty(toReplyName);
        }

        public void setToReplyName(String toReplyName) {
            this.toReplyName = toReplyName;
        }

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

        public String getStatus() {
            return StringUtils.nullToEmpty(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDigg() {
            return StringUtils.nullToEmpty(digg);
        }

        public void setDigg(String digg) {
            this.digg = digg;
        }

        public String getAuditName() {
            return StringUtils.nullToEmpty(auditName);
        }

        public void setAuditName(String auditName) {
            this.auditName = auditName;
        }

        public String getAuditId() {
            return StringUtils.nullToEmpty(auditId);
        }

        public void setAuditId(String auditId) {
            this.auditId = auditId;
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

        public String getAuditTime() {
            return StringUtils.nullToEmpty(auditTime);
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTopicId() {
            return StringUtils.nullToEmpty(topicId);
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }
    }
}
