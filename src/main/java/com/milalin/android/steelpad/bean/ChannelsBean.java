/*
 * Describes one channel with an id, name and type, all bound by @SerializedName and returned
 * through StringUtils.nullToEmpty. It implements Serializable, so it can be stored or passed whole
 * through Java serialization.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;

public class ChannelsBean implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * type is kept as free text, and no values are checked here.
     */
    @SerializedName("type")
    private String type;

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return StringUtils.nullToEmpty(type);
    }

    public void setType(String type) {
        this.type = type;
    }
}
