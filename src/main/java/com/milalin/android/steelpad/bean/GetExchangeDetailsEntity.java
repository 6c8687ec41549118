/*
 * Gson model of one points exchange. Every getter except getGiftType passes its field through
 * StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * One points exchange. giftType is returned as held and can be null.
 */
public class GetExchangeDetailsEntity extends BaseEntity {

    @SerializedName("collectName")
    private String collectName;
    @SerializedName("collectNumber")
    private String collectNumber;
    @SerializedName("collectAddress")
    private String collectAddress;
    @SerializedName("giftName")
    private String giftName;
    /**
     * The score is kept as a string, so any sum or comparison needs parsing by the caller.
     */
    @SerializedName("useScore")
    private String useScore;
    @SerializedName("orderCode")
    private String orderCode;
    @SerializedName("time")
    private String time;
    @SerializedName("giftType")
    private String giftType;

    public String getCollectName() {
        return StringUtils.nullToEmpty(collectName);
    }

    public String getCollectNumber() {
        return StringUtils.nullToEmpty(collectNumber);
    }

    public String getCollectAddress() {
        return StringUtils.nullToEmpty(collectAddress);
    }

    public String getGiftName() {
        return StringUtils.nullToEmpty(giftName);
    }

    public String getUseScore() {
        return StringUtils.nullToEmpty(useScore);
    }

    public String getOrderCode() {
        return StringUtils.nullToEmpty(orderCode);
    }

    public String getTime() {
        return StringUtils.nullToEmpty(time);
    }

    /**
     * This is the only getter without a wrap, so compare it as constant.equals(getGiftType())
     * rather than calling methods on the result.
     */
    public String getGiftType() {
        return giftType;
    }
}
