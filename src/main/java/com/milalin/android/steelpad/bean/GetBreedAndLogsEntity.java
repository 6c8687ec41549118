/*
 * Holds two lists, breedLogs of BreedLogsBean and breeds of BreedsEntity, both returned as stored.
 * Because the class is Serializable, Java serialization of an instance also writes both lists and
 * throws if any element is not serializable.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetBreedAndLogsEntity extends BaseEntity implements Serializable{

    @SerializedName("breedLogs")
    private List<BreedLogsBean> breedLogs;
    @SerializedName("breeds")
    private List<BreedsEntity> breeds;

    public List<BreedLogsBean> getBreedLogs() {
        return breedLogs;
    }

    public void setBreedLogs(List<BreedLogsBean> breedLogs) {
        this.breedLogs = breedLogs;
    }

    public List<BreedsEntity> getBreeds() {
        return breeds;
    }

    public void setBreeds(List<BreedsEntity> breeds) {
        this.breeds = breeds;
    }
}
