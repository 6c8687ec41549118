/*
 * Holds one selectable priced item with an id, name, business type id and a checked flag. It is
 * built through its five-argument constructor and changed through setters. The SerializedName keys
 * match the field names, and Serializable lets the whole object be passed where Java serialization
 * is used.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;

public class ValueBean implements Serializable{

    @SerializedName("id")
    private String id;
    @SerializedName("price")
    private String price;
    @SerializedName("name")
    private String name;
    @SerializedName("businessTypeId")
    private String businessTypeId;
    /**
     * checked is a primitive boolean, so unlike the String fields it is never null, and its getter
     * returns it directly without any wrapper.
     */
    @SerializedName("checked")
    private boolean checked = false;

    /**
     * All fields are taken as given. The getters, not the constructor, apply
     * StringUtils.nullToEmpty.
     */
    public ValueBean(String id, String price, String name, String businessTypeId, boolean checked) {
        this.id = id;
        this.price = price;
        this.name = name;
        this.businessTypeId = businessTypeId;
        this.checked = checked;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The price stays a String, so a caller must parse it before doing any arithmetic on it.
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
