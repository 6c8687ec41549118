/*
 * Holds one name/value attribute pair read from JSON, as in the sample comment below, with both
 * getters passing through StringUtils.nullToEmpty. Serializable lets instances be written with
 * Java serialization.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;

public class ListAttrsBean implements Serializable {
    /**
     * name : 品名
     * value : 螺纹
     */
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return StringUtils.nullToEmpty(value);
    }

    public void setValue(String value) {
        this.value = value;
    }
}
