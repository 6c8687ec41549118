/*
 * Holds one market's id and two time strings, mapped by Gson from keys of the same names. It does
 * not extend BaseEntity, so it carries only these three fields.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;

/**
 * Function:市场实体类
 */

public class HistoryMarketsEntity implements Serializable {

    /**
     * Serializable so market entries can travel in Intents or bundles; all getters fall back
     * through nullToEmpty.
     */
    @SerializedName("marketId")
    private String marketId;
    @SerializedName("marketTime")
    private String marketTime;
    /**
     * A second, separate time value under its own key. Nothing in this class links it to
     * marketTime.
     */
    @SerializedName("marketTime1")
    private String marketTime1;

    public String getMarketId() {
        return StringUtils.nullToEmpty(marketId);
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketTime() {
        return StringUtils.nullToEmpty(marketTime);
    }

    public void setMarketTime(String marketTime) {
        this.marketTime = marketTime;
    }

    public String getMarketTime1() {
        return StringUtils.nullToEmpty(marketTime1);
    }

    public void setMarketTime1(String marketTime1) {
        this.marketTime1 = marketTime1;
    }
}
