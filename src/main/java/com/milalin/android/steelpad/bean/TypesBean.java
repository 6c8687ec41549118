package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * checked is primitive, so it is false when the key is absent; time, price and month fall back
 * through textOrEmpty.
 */
public class TypesBean {

    @SerializedName("checked")
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTime() {
        return StringUtils.textOrEmpty(time);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return StringUtils.textOrEmpty(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMonth() {
        return StringUtils.textOrEmpty(month);
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @SerializedName("time")
    private String time;
    @SerializedName("price")
    private String price;
    @SerializedName("month")
    private String month;
}
