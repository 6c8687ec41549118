/*
 * Holds only a breedLogs list of BreedLogsBean; Java serialization of an instance writes that list
 * and needs every element to be serializable.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetGqPublishBreedLogsEntity extends BaseEntity implements Serializable {

    @SerializedName("breedLogs")
    private List<BreedLogsBean> breedLogs;

    public List<BreedLogsBean> getBreedLogs() {
        return breedLogs;
    }

    public void setBreedLogs(List<BreedLogsBean> breedLogs) {
        this.breedLogs = breedLogs;
    }

}
