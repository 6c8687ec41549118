package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * Holds one redirect URL. The getter goes through nullToEmpty.
 */
public class DuibaEntity extends BaseEntity{

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return StringUtils.nullToEmpty(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
