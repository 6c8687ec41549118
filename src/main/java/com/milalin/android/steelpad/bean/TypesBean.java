/*
 * Holds a checked flag together with time, price and month strings, each bound to a JSON key by
 * @SerializedName. setChecked rewrites the flag in memory, so after use it may reflect a local
 * choice rather than the parsed value.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * checked is primitive, so it is false when the key is absent; time, price and month fall back
 * through nullToEmpty.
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
        return StringUtils.nullToEmpty(time);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return StringUtils.nullToEmpty(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMonth() {
        return StringUtils.nullToEmpty(month);
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Declared after the accessors; Java field order does not affect which key fills which field.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("price")
    private String price;
    @SerializedName("month")
    private String month;
}
