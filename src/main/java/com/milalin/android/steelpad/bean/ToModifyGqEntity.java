/*
 * Holds one gq record read from JSON: ten string fields, a list of image URL strings and a list of
 * AttrsBean. Every key is fixed by @SerializedName, and values are stored as parsed without being
 * checked against each other.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * A null "gqImgUrls" or "attrs" is returned as null by its getter; only the String getters are
 * guarded with nullToEmpty.
 */
public class ToModifyGqEntity extends BaseEntity {

    @SerializedName("id")
    private String id;
    /**
     * supplyType is a raw string; no allowed set of values is enforced here.
     */
    @SerializedName("supplyType")
    private String supplyType;
    /**
     * breedId and breedName are separate keys. Setting one does not update the other, so keeping
     * them consistent is up to the caller.
     */
    @SerializedName("breedId")
    private String breedId;
    @SerializedName("breedName")
    private String breedName;
    /**
     * province and city are likewise independent strings.
     */
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    /**
     * prodNum and price are text: a value such as "12" is the string "12" here and must be parsed
     * before arithmetic.
     */
    @SerializedName("prodNum")
    private String prodNum;
    @SerializedName("price")
    private String price;
    @SerializedName("unit")
    private String unit;
    @SerializedName("detailInfo")
    private String detailInfo;
    /**
     * Gson fills this list in the order of the JSON array, so URLs keep the server's order.
     */
    @SerializedName("gqImgUrls")
    private List<String> gqImgUrls;
    @SerializedName("attrs")
    private List<AttrsBean> attrs;

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupplyType() {
        return StringUtils.nullToEmpty(supplyType);
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getBreedId() {
        return StringUtils.nullToEmpty(breedId);
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getBreedName() {
        return StringUtils.nullToEmpty(breedName);
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getProvince() {
        return StringUtils.nullToEmpty(province);
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return StringUtils.nullToEmpty(city);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProdNum() {
        return StringUtils.nullToEmpty(prodNum);
    }

    public void setProdNum(String prodNum) {
        this.prodNum = prodNum;
    }

    public String getPrice() {
        return StringUtils.nullToEmpty(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return StringUtils.nullToEmpty(unit);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDetailInfo() {
        return StringUtils.nullToEmpty(detailInfo);
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    /**
     * Returns the stored list reference, so a caller that adds or removes URLs changes this entity
     * directly.
     */
    public List<String> getGqImgUrls() {
        return gqImgUrls;
    }

    public void setGqImgUrls(List<String> gqImgUrls) {
        this.gqImgUrls = gqImgUrls;
    }

    /**
     * Same as getGqImgUrls: the list itself is returned, not a copy.
     */
    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<AttrsBean> attrs) {
        this.attrs = attrs;
    }


}
