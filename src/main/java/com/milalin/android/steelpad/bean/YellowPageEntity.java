/*
 * Holds one page of member search results: the member list plus the count, page, pagenum and size
 * paging values. The paging values are Strings read through StringUtils.safeStringOrDefault. The
 * list is returned as stored, so a caller must handle a null list separately.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class YellowPageEntity extends BaseEntity implements Serializable {

    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * members reuses MembersEntity.MembersBean, so a change to that type changes what this page
     * holds.
     */
    @SerializedName("members")
    private List<MembersEntity.MembersBean> members;

    public List<MembersEntity.MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersEntity.MembersBean> members) {
        this.members = members;
    }

    /**
     * The paging fields go through StringUtils.safeStringOrDefault instead of nullToEmpty, as they are meant
     * to be read as numbers.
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

    /**
     * page and pagenum are distinct keys with distinct getters, and neither is derived from count
     * and size here.
     */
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
