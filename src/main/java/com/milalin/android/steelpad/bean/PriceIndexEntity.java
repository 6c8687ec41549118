/*
 * Carries a list of PriceIndexBean parsed from the JSON key datas, in addition to what BaseEntity
 * holds.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceIndexEntity extends BaseEntity {

    @SerializedName("datas")
    private List<PriceIndexBean> priceIndexList;

    /**
     * Returns the stored list, not a copy. It stays null when the response had no datas key.
     */
    public List<PriceIndexBean> getPriceIndexList() {
        return priceIndexList;
    }

    public void setPriceIndexList(List<PriceIndexBean> priceIndexList) {
        this.priceIndexList = priceIndexList;
    }

}
