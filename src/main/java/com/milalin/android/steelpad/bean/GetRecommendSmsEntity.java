/*
 * Holds one page of recommended SMS items: four paging strings read through
 * StringUtils.safeStringOrDefault and a list of SmsEntity that is null until it is set or parsed.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 功能描述：获取推荐专辑
 */
public class GetRecommendSmsEntity extends BaseEntity {

    private String count;
    private String page;
    private String pagenum;
    private String size;

    private List<SmsEntity> sms;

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

    public List<SmsEntity> getSms() {
        return sms;
    }

    public void setSms(List<SmsEntity> sms) {
        this.sms = sms;
    }
}
