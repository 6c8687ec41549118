/*
 * Wraps a list of BreedLogsBean entries bound from the JSON key breedLogs; the getter returns the
 * stored list, which may be null when it was never set.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BreedLogsEntity extends BaseEntity {

    @SerializedName("breedLogs")
    private List<BreedLogsBean> breedLogs;

    public List<BreedLogsBean> getBreedLogs() {
        return breedLogs;
    }

    public void setBreedLogs(List<BreedLogsBean> breedLogs) {
        this.breedLogs = breedLogs;
    }
}
