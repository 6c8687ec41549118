/*
 * Holds a sign-in result as two strings, days and signScore, read from the keys of the same names
 * and each passed through StringUtils.nullToEmpty, so any counting or adding needs parsing first.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class ForumSignEntity extends BaseEntity {

    @SerializedName("days")
    private String days;
    @SerializedName("signScore")
    private String signScore;

    public String getDays() {
        return StringUtils.nullToEmpty(days);
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getSignScore() {
        return StringUtils.nullToEmpty(signScore);
    }

    public void setSignScore(String signScore) {
        this.signScore = signScore;
    }
}
