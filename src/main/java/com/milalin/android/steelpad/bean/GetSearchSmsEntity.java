/*
 * Carries one page of search results, made of paging strings and a list of SmsEntity (the same
 * element type the recommend response uses), each bound by Gson through its @SerializedName key.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 功能描述：获取搜索专辑
 */
public class GetSearchSmsEntity extends BaseEntity {

    /**
     * Paging strings go through safeStringOrDefault in their getters. Only the sms list can come back
     * null.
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
     * SmsEntity is shared with other responses, so a change to that type affects how all of them
     * parse.
     */
    @SerializedName("sms")
    private List<SmsEntity> sms;

    /**
     * Returns the list held, not a copy; edits made through it change this entity.
     */
    public List<SmsEntity> getSms() {
        return sms;
    }

    public void setSms(List<SmsEntity> sms) {
        this.sms = sms;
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

    public String getSize() {
        return StringUtils.safeStringOrDefault(size);
    }

    public void setSize(String size) {
        this.size = size;
    }
}
