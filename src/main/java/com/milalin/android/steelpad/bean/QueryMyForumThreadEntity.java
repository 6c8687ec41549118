/*
 * Gson maps one page of a forum response: paging values, display fields and counters for a user,
 * and a bbsThreads list of BbsThreadsEntity. The paging getters (count, page, pagenum, size) pass
 * through safeStringOrDefault. replys, threads and the profile fields pass through nullToEmpty
 * instead, so these count-like values go through different helpers depending on their group.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 历史发帖实体类
 */
public class QueryMyForumThreadEntity extends BaseEntity {

    /**
     * 帖子总数
     */
    @SerializedName("count")
    private String count;
    /**
     * 被回复的总次数
     */
    @SerializedName("replys")
    private String replys;
    /**
     * 页码
     */
    @SerializedName("page")
    private String page;
    /**
     * 昵称
     */
    @SerializedName("nikeName")
    private String nikeName;
    /**
     * threads is a single string, not a list; the thread items themselves arrive in bbsThreads.
     */
    @SerializedName("threads")
    private String threads;
    /**
     * 总页数
     */
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("faceIco")
    private String faceIco;
    @SerializedName("size")
    private String size;
    /**
     * userType stays a raw string, and nothing here maps it to a fixed set of values.
     */
    @SerializedName("userType")
    private String userType;
    /**
     * Null when absent; getBbsThreads returns the stored reference, so callers need their own null
     * check.
     */
    @SerializedName("bbsThreads")
    private List<BbsThreadsEntity> bbsThreads;

    public String getCount() {
        return StringUtils.safeStringOrDefault(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * replys is read through nullToEmpty like threads, not through the paging helper used by
     * count.
     */
    public String getReplys() {
        return StringUtils.nullToEmpty(replys);
    }

    public void setReplys(String replys) {
        this.replys = replys;
    }

    public String getPage() {
        return StringUtils.safeStringOrDefault(page);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getNikeName() {
        return StringUtils.nullToEmpty(nikeName);
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    /**
     * Read through nullToEmpty, so a missing value is an empty string rather than zero.
     */
    public String getThreads() {
        return StringUtils.nullToEmpty(threads);
    }

    public void setThreads(String threads) {
        this.threads = threads;
    }

    public String getPagenum() {
        return StringUtils.safeStringOrDefault(pagenum);
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    public String getFaceIco() {
        return StringUtils.nullToEmpty(faceIco);
    }

    public void setFaceIco(String faceIco) {
        this.faceIco = faceIco;
    }

    public String getSize() {
        return StringUtils.safeStringOrDefault(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUserType() {
        return StringUtils.nullToEmpty(userType);
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public List<BbsThreadsEntity> getBbsThreads() {
        return bbsThreads;
    }

    public void setBbsThreads(List<BbsThreadsEntity> bbsThreads) {
        this.bbsThreads = bbsThreads;
    }
}
