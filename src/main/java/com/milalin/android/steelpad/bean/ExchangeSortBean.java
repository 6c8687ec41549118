/*
 * Groups a list of GetExchangeEntity.ExchangeBean entries under one date string; both getters
 * return their values as stored, with no null wrapping.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeSortBean extends BaseEntity{

    @SerializedName("date")
    private String date;//日期
    /**
     * The JSON key exchange binds to the field exchangeList, so renaming the field does not change
     * the wire name.
     */
    @SerializedName("exchange")
    private List<GetExchangeEntity.ExchangeBean> exchangeList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<GetExchangeEntity.ExchangeBean> getExchangeList() {
        return exchangeList;
    }

    public void setExchangeList(List<GetExchangeEntity.ExchangeBean> exchangeList) {
        this.exchangeList = exchangeList;
    }
}
