/*
 * Holds one forum-thread record whose @SerializedName keys bind JSON fields of the same names,
 * every value carried as a string, including counts such as views and replies and the three time
 * slots. Next to the data sits a checked boolean with its own getter and setter, also bound from a
 * JSON key. String getters hand values back through StringUtils.nullToEmpty while setters store
 * exactly what they receive, so a value read back can differ from the one stored when that value
 * was null.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class BbsThreadsEntity{

    /**
     * 选中状态 默认 false
     */
    @SerializedName("checked")
    private boolean checked = false;

    @SerializedName("lastPostTime")
    private String lastPostTime;
    @SerializedName("createTime")
    private String createTime;
    /**
     * lastPostUserId is stored separately from userId; the class never compares them or copies one
     * into the other.
     */
    @SerializedName("lastPostUserId")
    private String lastPostUserId;
    @SerializedName("digest")
    private String digest;
    @SerializedName("number")
    private String number;
    @SerializedName("highlight")
    private String highlight;
    @SerializedName("id")
    private String id;
    @SerializedName("content")
    private String content;
    /**
     * time1, time2 and time3 are three independent string slots; no getter relates, orders or
     * formats them.
     */
    @SerializedName("time3")
    private String time3;
    @SerializedName("title")
    private String title;
    @SerializedName("time2")
    private String time2;
    @SerializedName("time1")
    private String time1;
    /**
     * Views and replies arrive as strings and nothing here parses them, so numeric sorting or
     * arithmetic needs conversion by the caller.
     */
    @SerializedName("views")
    private String views;
    @SerializedName("replies")
    private String replies;
    @SerializedName("userId")
    private String userId;
    /**
     * userName and userId are independent strings; nothing here ties a name to its id.
     */
    @SerializedName("userName")
    private String userName;

    /**
     * Returned directly without any helper, unlike the string getters below.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Like every setter in this class, this stores its argument unchanged; only the string getters
     * apply a wrapper when reading.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Every string getter passes the field through StringUtils.nullToEmpty, so callers see that
     * helper's result for a null field rather than the raw value.
     */
    public String getLastPostTime() {
        return StringUtils.nullToEmpty(lastPostTime);
    }

    public void setLastPostTime(String lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public String getCreateTime() {
        return StringUtils.nullToEmpty(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastPostUserId() {
        return StringUtils.nullToEmpty(lastPostUserId);
    }

    public void setLastPostUserId(String lastPostUserId) {
        this.lastPostUserId = lastPostUserId;
    }

    public String getDigest() {
        return StringUtils.nullToEmpty(digest);
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getNumber() {
        return StringUtils.nullToEmpty(number);
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHighlight() {
        return StringUtils.nullToEmpty(highlight);
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    /**
     * The id also comes back through nullToEmpty, so this getter alone cannot tell a missing id
     * apart from whatever that helper returns.
     */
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

    public String getTitle() {
        return StringUtils.nullToEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getViews() {
        return StringUtils.nullToEmpty(views);
    }

    public void setViews(String views) {
        this.views = views;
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

    public String getUserName() {
        return StringUtils.nullToEmpty(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
