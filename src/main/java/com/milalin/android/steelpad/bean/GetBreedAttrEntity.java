/*
 * Wraps a single list of AttrsBean read from the breedAttrs key; getBreedAttrs returns that list
 * as stored, null until it is set.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBreedAttrEntity extends BaseEntity {

    @SerializedName("breedAttrs")
    private List<AttrsBean> breedAttrs;

    public List<AttrsBean> getBreedAttrs() {
        return breedAttrs;
    }

    public void setBreedAttrs(List<AttrsBean> breedAttrs) {
        this.breedAttrs = breedAttrs;
    }

}
