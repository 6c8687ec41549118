/*
 * Unlike the other beans it does not implement Serializable, so it cannot be written with Java
 * serialization.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * Attribute entry read from JSON by Gson; the getters for the JSON fields go through nullToEmpty.
 */
public class AttrsBean {
    @SerializedName("optionId") private String optionId;
    @SerializedName("optionName") private String optionName;
    @SerializedName("id") private String id;
    @SerializedName("unit") private String unit;
    @SerializedName("showName") private String showName;
    @SerializedName("attrName") private String attrName;
    /**
     * The only field whose getter returns null when unset.
     */
    @SerializedName("myValue") private String myValue;

    public String getOptionId() {
        return StringUtils.nullToEmpty(optionId);
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return StringUtils.nullToEmpty(optionName);
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnit() {
        return StringUtils.nullToEmpty(unit);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getShowName() {
        return StringUtils.nullToEmpty(showName);
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAttrName() {
        return StringUtils.nullToEmpty(attrName);
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    /**
     * Returns the field as stored, so callers must handle null, unlike the other getters here,
     * which give "".
     */
    public String getMyValue() {
        return myValue;
    }

    public void setMyValue(String myValue) {
        this.myValue = myValue;
    }
}
