/*
 * Wraps a Gson JsonObject passed in through the constructor or the setter, and can return a copy
 * of itself through getClone.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.JsonObject;

/**
 * @dec 价格频道：市场资源
 */

public class PriceMarketsBean implements Cloneable {

    private JsonObject mBreedMarkets;

    public PriceMarketsBean(JsonObject breedMarkets) {
        mBreedMarkets = breedMarkets;
    }
    public JsonObject getBreedMarkets() {
        return mBreedMarkets;
    }
    public void setBreedMarkets(JsonObject breedMarkets) {
        mBreedMarkets = breedMarkets;
    }

    /**
     * super.clone() makes a shallow copy, so the clone and the original share one JsonObject and
     * an edit to it shows in both. null is returned only if clone throws.
     */
    public PriceMarketsBean getClone() {
        PriceMarketsBean r = null;
        try {
            r = (PriceMarketsBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return r;
    }
}
