/*
 * Carries a single result with message, id, price, name and businessTypeId strings on top of
 * whatever BaseEntity adds. Each getter passes its field through StringUtils.nullToEmpty and each
 * setter stores its argument unchanged.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class BreedByBusIdEntity extends BaseEntity {

    @SerializedName("message")
    private String message;
    @SerializedName("id")
    private String id;
    @SerializedName("price")
    private String price;
    @SerializedName("name")
    private String name;
    @SerializedName("businessTypeId")
    private String businessTypeId;

    public String getMessage() {
        return StringUtils.nullToEmpty(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Price stays a string, so callers that compute with it must parse it themselves and handle
     * the nullToEmpty result for a missing value.
     */
    public String getPrice() {
        return StringUtils.nullToEmpty(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessTypeId() {
        return StringUtils.nullToEmpty(businessTypeId);
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }
}
