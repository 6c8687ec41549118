/*
 * Models one page of a member listing: four paging strings, a list of member records, and a list
 * of error options. MembersBean holds one record's contact, product and company strings, and every
 * one of its getters goes through StringUtils.nullToEmpty. ErrorOptions holds a description, a
 * type and a chosen flag, with getters that return raw values. The outer class and both nested
 * classes implement Serializable, so a page, its lists and their items can go through Java
 * serialization together.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the page object and its lists. The nested item types must stay Serializable
 * too, because writing a page whose members or errorOptions list is non-empty would otherwise
 * throw NotSerializableException.
 */
public class MembersEntity extends BaseEntity implements Serializable {
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    //总条目数
    @SerializedName("count")
    private String count;
    @SerializedName("size")
    private String size;
    @SerializedName("members")
    private List<MembersBean> members;
    private List<ErrorOptions> errorOptions;

    public List<ErrorOptions> getErrorOptions() {
        return errorOptions;
    }

    public void setErrorOptions(List<ErrorOptions> errorOptions) {
        this.errorOptions = errorOptions;
    }

    /**
     * Paging getters use safeStringOrDefault, not nullToEmpty, so a missing count still yields a default
     * for numeric parsing.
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
     * Nothing in this class relates page, pagenum, count and size to each other. Any derived
     * value, such as a page total, is computed by the caller after parsing these strings.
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

    /**
     * Returns the stored list itself, which is null when the response had no members key, so
     * callers check before iterating or reading its size.
     */
    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * One member record, written whole whenever the page is serialized. Setters may store null,
     * while readers see values only as nullToEmpty returns them.
     */
    public static class MembersBean implements Serializable {
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("breedName")
        private String breedName;
        @SerializedName("memberName")
        private String memberName;
        /**
         * isFavorite and favoriteId are two independent strings; setting one leaves the other
         * unchanged, and nothing here keeps them consistent.
         */
        @SerializedName("isFavorite")
        private String isFavorite;
        @SerializedName("favoriteId")
        private String favoriteId;
        @SerializedName("phone")
        private String phone;
        @SerializedName("fax")
        private String fax;
        @SerializedName("address")
        private String address;
        @SerializedName("warehouse")
        private String warehouse;
        @SerializedName("material")
        private String material;
        @SerializedName("spec")
        private String spec;
        @SerializedName("steelmill")
        private String steelmill;
        /**
         * price is kept as text, so comparisons on it are string comparisons unless the caller
         * parses it first.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("homepage")
        private String homepage;
        @SerializedName("isGxt")
        private String isGxt;
        @SerializedName("companyType")
        private String companyType;
        @SerializedName("mainIndustrys")
        private String mainIndustrys;
        @SerializedName("companyProfile")
        private String companyProfile;
        @SerializedName("shareUrl")
        private String shareUrl;
        @SerializedName("recommend")
        private String recommend;
        @SerializedName("city")
        private String city;
        private String applyName;
        private String applyPhone;
        private String linkUrl;
        @SerializedName("picUrl")
        private String picUrl;

        public String getLinkUrl() {
            return StringUtils.nullToEmpty(linkUrl);
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getPicUrl() {
            return StringUtils.nullToEmpty(picUrl);
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getApplyName() {
            return StringUtils.nullToEmpty(applyName);
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getApplyPhone() {
            return StringUtils.nullToEmpty(applyPhone);
        }

        public void setApplyPhone(String applyPhone) {
            this.applyPhone = applyPhone;
        }

        public String getSpec() {
            return StringUtils.nullToEmpty(spec);
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getSteelmill() {
            return StringUtils.nullToEmpty(steelmill);
        }

        public void setSteelmill(String steelmill) {
            this.steelmill = steelmill;
        }

        public String getPrice() {
            return StringUtils.nullToEmpty(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBreedName() {
            return StringUtils.nullToEmpty(breedName);
        }

        public void setBreedName(String breedName) {
            this.breedName = breedName;
        }

        public String getMemberId() {
            return StringUtils.nullToEmpty(memberId);
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getWarehouse() {
            return StringUtils.nullToEmpty(warehouse);
        }

        public void setWarehouse(String warehouse) {
            this.warehouse = warehouse;
        }

        public String getMaterial() {
            return StringUtils.nullToEmpty(material);
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getCity() {
            return StringUtils.nullToEmpty(city);
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getShareUrl() {
            return StringUtils.nullToEmpty(shareUrl);
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * isFavorite is a string flag, so callers compare its text rather than test a boolean.
         */
        public String getIsFavorite() {
            return StringUtils.nullToEmpty(isFavorite);
        }

        public void setIsFavorite(String isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getFavoriteId() {
            return StringUtils.nullToEmpty(favoriteId);
        }

        public void setFavoriteId(String favoriteId) {
            this.favoriteId = favoriteId;
        }

        public String getPhone() {
            return StringUtils.nullToEmpty(phone);
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getFax() {
            return StringUtils.nullToEmpty(fax);
        }

        public void setFax(String fax) {
            this.fax = fax;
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

        public String getMemberName() {
            return StringUtils.nullToEmpty(memberName);
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getRecommend() {
            return StringUtils.nullToEmpty(recommend);
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }
        public String getCompanyProfile() {
            return StringUtils.nullToEmpty(companyProfile);
        }

        public void setCompanyProfile(String companyProfile) {
            this.companyProfile = companyProfile;
        }

        public String getHomepage() {
            return StringUtils.nullToEmpty(homepage);
        }

        public void setHomepage(String homepage) {
            this.homepage = homepage;
        }
    }
    /**
     * One selectable option: description and type are strings matched by field name, and ischose
     * is a boolean that starts false unless the data or setIschose sets it.
     */
    public static class ErrorOptions implements Serializable {
        private String description, type;
        private boolean ischose;

        public boolean ischose() {
            return ischose;
        }

        public void setIschose(boolean ischose) {
            this.ischose = ischose;
        }

        /**
         * Unlike MembersBean, these getters return the raw fields, so description and type may be
         * null.
         */
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
