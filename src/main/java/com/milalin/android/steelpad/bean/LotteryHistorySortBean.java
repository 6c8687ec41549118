/*
 * Pairs a date string with a list of lottery history entries. Neither getter substitutes anything
 * for null.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryHistorySortBean extends BaseEntity {
    @SerializedName("date")
    private String date;
    /**
     * The JSON key is exchange, not the field name, so this list is filled only from an array sent
     * under exchange.
     */
    @SerializedName("exchange")
    private List<GetLotteryHistoryEntity.LotteryHistoryBean> lotteryHistoryList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<GetLotteryHistoryEntity.LotteryHistoryBean> getLotteryHistoryList() {
        return lotteryHistoryList;
    }

    public void setLotteryHistoryList(List<GetLotteryHistoryEntity.LotteryHistoryBean> lotteryHistoryList) {
        this.lotteryHistoryList = lotteryHistoryList;
    }
}
