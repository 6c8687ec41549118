package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * picAddress is read through nullToEmpty, so an upload response without the key yields the
 * fallback rather than null.
 */
public class UploadGqImgEntity extends BaseEntity{
    @SerializedName("picAddress")
    private String picAddress;

    public String getPicAddress() {
        return StringUtils.nullToEmpty(picAddress);
    }

    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }
}
