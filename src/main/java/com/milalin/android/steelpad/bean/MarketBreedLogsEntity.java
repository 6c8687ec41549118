/*
 * Wraps a single breedLogs array of CityLogsEntity items decoded by Gson. The getter returns the
 * list as stored, or null if the key is absent.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketBreedLogsEntity extends BaseEntity {
    @SerializedName("breedLogs")
    private List<CityLogsEntity> breedLogs;

    public List<CityLogsEntity> getBreedLogs() {
        return breedLogs;
    }

    public void setBreedLogs(List<CityLogsEntity> breedLogs) {
        this.breedLogs = breedLogs;
    }

}
