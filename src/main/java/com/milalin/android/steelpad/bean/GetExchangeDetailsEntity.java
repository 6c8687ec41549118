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
    @SerializedName("useScore")
    private String useScore;
    @SerializedName("orderCode")
    private String orderCode;
    @SerializedName("time")
    private String time;
    @SerializedName("giftType")
    private String giftType;

    public String getCollectName() {
        return StringUtils.nullToEmpty((Object) collectName);
    }

    public String getCollectNumber() {
        return StringUtils.nullToEmpty((Object) collectNumber);
    }

    public String getCollectAddress() {
        return StringUtils.nullToEmpty((Object) collectAddress);
    }

    public String getGiftName() {
        return StringUtils.nullToEmpty((Object) giftName);
    }

    public String getUseScore() {
        return StringUtils.nullToEmpty((Object) useScore);
    }

    public String getOrderCode() {
        return StringUtils.nullToEmpty((Object) orderCode);
    }

    public String getTime() {
        return StringUtils.nullToEmpty((Object) time);
    }

    public String getGiftType() {
        return giftType;
    }
}
