/*
 * Combines paging strings count, page, pagenum and size with the single-value strings replys,
 * threads, nikeName, faceIco and userType, plus a list of BbsReplysEntity. Gson fills all of them
 * from the keys named in @SerializedName.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class QueryBbsReplyPageEntity extends BaseEntity {

    @SerializedName("count")
    private String count;
    /**
     * replys and threads are single strings here, not lists. Their getters use nullToEmpty, unlike
     * the four paging getters, which use safeStringOrDefault.
     */
    @SerializedName("replys")
    private String replys;
    @SerializedName("page")
    private String page;
    @SerializedName("nikeName")
    private String nikeName;
    @SerializedName("threads")
    private String threads;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("faceIco")
    private String faceIco;
    @SerializedName("size")
    private String size;
    @SerializedName("userType")
    private String userType;
    /**
     * getBbsReplys returns this list reference directly. It is null when the bbsReplys key is
     * missing, so callers must check for null before iterating.
     */
    @SerializedName("bbsReplys")
    private List<BbsReplysEntity> bbsReplys;

    public String getCount() {
        return StringUtils.safeStringOrDefault(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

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

    public List<BbsReplysEntity> getBbsReplys() {
        return bbsReplys;
    }

    public void setBbsReplys(List<BbsReplysEntity> bbsReplys) {
        this.bbsReplys = bbsReplys;
    }


}
