/*
 * Holds the score gained from a lottery draw under the addScore key. The getter returns the raw
 * field, so it is null if the key was absent.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

public class LotteryEntity extends BaseEntity {
    //抽奖获得的积分
    @SerializedName("addScore")
    private String addScore;

    public String getAddScore() {
        return addScore;
    }

    public void setAddScore(String addScore) {
        this.addScore = addScore;
    }
}
