/*
 * Maps a paged list of member entries. The count, page, pagenum and size keys are kept as strings
 * and read through StringUtils.safeStringOrDefault, and each item in members is a MembersBean
 * whose string getters all go through StringUtils.nullToEmpty. The @SerializedName values fix
 * which JSON keys are read, so renaming a Java field is harmless but changing an annotation value
 * changes the key.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class FavoritesYellowEntity extends BaseEntity{

    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * getMembers returns this reference as stored, so it is null when never set and shared with
     * the caller otherwise.
     */
    @SerializedName("members")
    private List<MembersBean> members;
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

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * Static nested class, so entries can be created without an enclosing FavoritesYellowEntity;
     * every getter routes its field through StringUtils.nullToEmpty.
     */
    public static class MembersBean {

        @SerializedName("favoriteId")
        private String favoriteId;
        @SerializedName("address")
        private String address;
        /**
         * isGxt is kept as a string, not a boolean, so callers must compare its text rather than
         * test it as a flag.
         */
        @SerializedName("isGxt")
        private String isGxt;
        @SerializedName("companyType")
        private String companyType;
        @SerializedName("mainIndustrys")
        private String mainIndustrys;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("memberName")
        private String memberName;
        @SerializedName("recommend")
        private String recommend;

        private String linkUrl;

        public String getLinkUrl() {
            return StringUtils.nullToEmpty(linkUrl);
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getFavoriteId() {
            return StringUtils.nullToEmpty(favoriteId);
        }

        public void setFavoriteId(String favoriteId) {
            this.favoriteId = favoriteId;
        }

        public String getAddress() {
            return StringUtils.nullToEmpty(address);
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIsGxt() {
            return StringUtils.nullToEmpty(isGxt);
        }

        public void setIsGxt(String isGxt) {
            this.isGxt = isGxt;
        }

        public String getCompanyType() {
            return StringUtils.nullToEmpty(companyType);
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getMainIndustrys() {
            return StringUtils.nullToEmpty(mainIndustrys);
        }

        public void setMainIndustrys(String mainIndustrys) {
            this.mainIndustrys = mainIndustrys;
        }

        public String getMemberId() {
            return StringUtils.nullToEmpty(memberId);
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return StringUtils.nullToEmpty(memberName);
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        /**
         * recommend is also text; any yes or no meaning must come from comparing the returned
         * string.
         */
        public String getRecommend() {
            return StringUtils.nullToEmpty(recommend);
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }
    }
}
