/*
 * Wraps the list of VolumeIndexBean records that arrives under the JSON key datas, and the getter
 * returns that list as stored, possibly null.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VolumeIndexEntity extends BaseEntity {

    @SerializedName("datas")
    private List<VolumeIndexBean> volumeIndexList;

    public List<VolumeIndexBean> getVolumeIndexList() {
        return volumeIndexList;
    }

    public void setVolumeIndexList(List<VolumeIndexBean> volumeIndexList) {
        this.volumeIndexList = volumeIndexList;
    }

}
