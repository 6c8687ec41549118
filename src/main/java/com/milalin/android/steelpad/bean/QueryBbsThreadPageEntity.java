/*
 * Models one page of threads: count, page, pagenum and size, each read through
 * StringUtils.safeStringOrDefault, plus a list of BbsThreadsEntity under the bbsThreads key.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 帖子列表-bean
 */

public class QueryBbsThreadPageEntity extends BaseEntity {

    /**
     * The paging values stay strings, so parse them before doing any arithmetic.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    @SerializedName("bbsThreads")
    private List<BbsThreadsEntity> bbsThreads;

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
     * Returns the stored list, not a copy. It is null when bbsThreads was absent from the JSON, so
     * callers must check for null before iterating.
     */
    public List<BbsThreadsEntity> getBbsThreads() {
        return bbsThreads;
    }

    public void setBbsThreads(List<BbsThreadsEntity> bbsThreads) {
        this.bbsThreads = bbsThreads;
    }

}
