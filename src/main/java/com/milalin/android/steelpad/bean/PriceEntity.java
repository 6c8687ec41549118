/*
 * Holds one price record read from JSON, with each field bound by @SerializedName to the key of
 * the same name. Every getter returns its field through StringUtils.nullToEmpty instead of
 * returning it raw. Because the class is Serializable, a whole instance can be written and read
 * back with Java serialization.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;

public class PriceEntity implements Serializable{

    /**
     * The JSON key is mType, and this one field backs two accessor pairs, getType/setType and
     * getmType/setmType. A value set through either setter is therefore returned by both getters.
     */
    @SerializedName("mType")
    private String mType;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("titleName")
    private String titleName;
    @SerializedName("breedId")
    private String breedId;
    @SerializedName("breedName")
    private String breedName;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("tableId")
    private String tableId;
    @SerializedName("marketId")
    private String marketId;
    /**
     * isSub is kept as a String, not a boolean. Its getter returns the text from the JSON through
     * nullToEmpty, so comparing that text is left to callers.
     */
    @SerializedName("isSub")
    private String isSub;

    /**
     * Reads the same field as getmType, so the two getters always give the same result.
     */
    public String getType() {
        return StringUtils.nullToEmpty(mType);
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getChannelId() {
        return StringUtils.nullToEmpty(channelId);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getmType() {
        return StringUtils.nullToEmpty(mType);
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getTitleName() {
        return StringUtils.nullToEmpty(titleName);
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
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

    public String getCityId() {
        return StringUtils.nullToEmpty(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return StringUtils.nullToEmpty(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTableId() {
        return StringUtils.nullToEmpty(tableId);
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getMarketId() {
        return StringUtils.nullToEmpty(marketId);
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getIsSub() {
        return StringUtils.nullToEmpty(isSub);
    }

    public void setIsSub(String isSub) {
        this.isSub = isSub;
    }
}
