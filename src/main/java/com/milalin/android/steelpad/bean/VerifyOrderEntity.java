/*
 * Carries the result of an order check: trade numbers, a success flag, subject, fee, score and
 * coupon use, time, payment type and a list of strings under inpourNumbers. Every scalar is a
 * String read through StringUtils.nullToEmpty, so even the success flag and the amounts reach
 * callers as text and must be compared or parsed there. The one list is handed back by reference
 * without any wrapper.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class VerifyOrderEntity extends BaseEntity {

    /**
     * outTradeNO and tradeNO are separate fields under separate JSON keys, and their getters do
     * not fall back on each other.
     */
    @SerializedName("outTradeNO")
    private String outTradeNO;
    /**
     * isPaySuccess is text, not a boolean, so any check on it is a string comparison done by the
     * caller.
     */
    @SerializedName("isPaySuccess")
    private String isPaySuccess;
    @SerializedName("subject")
    private String subject;
    @SerializedName("payFee")
    private String payFee;
    @SerializedName("useScore")
    private String useScore;
    @SerializedName("useCoupon")
    private String useCoupon;
    @SerializedName("time")
    private String time;
    @SerializedName("payType")
    private String payType;
    @SerializedName("tradeNO")
    private String tradeNO;
    @SerializedName("inpourNumbers")
    private List<String> inpourNumbers;

    public String getOutTradeNO() {
        return StringUtils.nullToEmpty(outTradeNO);
    }

    public void setOutTradeNO(String outTradeNO) {
        this.outTradeNO = outTradeNO;
    }

    public String getIsPaySuccess() {
        return StringUtils.nullToEmpty(isPaySuccess);
    }

    public void setIsPaySuccess(String isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }

    public String getSubject() {
        return StringUtils.nullToEmpty(subject);
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPayFee() {
        return StringUtils.nullToEmpty(payFee);
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getUseScore() {
        return StringUtils.nullToEmpty(useScore);
    }

    public void setUseScore(String useScore) {
        this.useScore = useScore;
    }

    public String getUseCoupon() {
        return StringUtils.nullToEmpty(useCoupon);
    }

    public void setUseCoupon(String useCoupon) {
        this.useCoupon = useCoupon;
    }

    public String getTime() {
        return StringUtils.nullToEmpty(time);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPayType() {
        return StringUtils.nullToEmpty(payType);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTradeNO() {
        return StringUtils.nullToEmpty(tradeNO);
    }

    public void setTradeNO(String tradeNO) {
        this.tradeNO = tradeNO;
    }

    /**
     * Returns the stored list itself, which may be null, and changes a caller makes to it show up
     * in this object.
     */
    public List<String> getInpourNumbers() {
        return inpourNumbers;
    }

    public void setInpourNumbers(List<String> inpourNumbers) {
        this.inpourNumbers = inpourNumbers;
    }
}
