/*
 * Holds five string fields of an order response, each bound to its JSON key by @SerializedName and
 * read back through nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class UnifiedOrderEntity extends BaseEntity{
    @SerializedName("payInfo")
    private String payInfo;
    @SerializedName("body")
    private String body;
    /**
     * The key is outTradeNO with a capital NO, fixed by the annotation; Gson matches keys by exact
     * case, so changing it would stop it matching.
     */
    @SerializedName("outTradeNO")
    private String outTradeNO;
    @SerializedName("notifyUrl")
    private String notifyUrl;
    /**
     * isPaySuccess is a String, not a boolean, so callers must compare its text, and a missing key
     * reads as nullToEmpty's fallback.
     */
    @SerializedName("isPaySuccess")
    private String isPaySuccess;

    public String getPayInfo() {
        return StringUtils.nullToEmpty(payInfo);
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getBody() {
        return StringUtils.nullToEmpty(body);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getOutTradeNO() {
        return StringUtils.nullToEmpty(outTradeNO);
    }

    public void setOutTradeNO(String outTradeNO) {
        this.outTradeNO = outTradeNO;
    }

    public String getNotifyUrl() {
        return StringUtils.nullToEmpty(notifyUrl);
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getIsPaySuccess() {
        return StringUtils.nullToEmpty(isPaySuccess);
    }

    public void setIsPaySuccess(String isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }
}
