/*
 * Bundles a score scale, a score and a coupon value with two TypesBean lists, one under breedTypes
 * and one under vipTypes; both lists are returned as stored and stay null until filled.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Score and coupon values plus two lists of TypesBean. The string getters go through
 * StringUtils.nullToEmpty.
 */
public class FinanceTypeEntity extends BaseEntity {

    @SerializedName("scoreScale")
    private String scoreScale;
    @SerializedName("score")
    private String score;
    @SerializedName("coupon")
    private String coupon;
    /**
     * breedTypes and vipTypes hold the same element type; only the JSON key decides which list an
     * entry lands in.
     */
    @SerializedName("breedTypes")
    private List<TypesBean> breedTypes;
    @SerializedName("vipTypes")
    private List<TypesBean> vipTypes;
    /**
     * scoreScale is kept as text, so converting a score with it needs both values parsed first.
     */
    public String getScoreScale() {
        return StringUtils.nullToEmpty(scoreScale);
    }

    public void setScoreScale(String scoreScale) {
        this.scoreScale = scoreScale;
    }

    public String getScore() {
        return StringUtils.nullToEmpty(score);
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCoupon() {
        return StringUtils.nullToEmpty(coupon);
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public List<TypesBean> getBreedTypes() {
        return breedTypes;
    }

    public void setBreedTypes(List<TypesBean> breedTypes) {
        this.breedTypes = breedTypes;
    }

    public List<TypesBean> getVipTypes() {
        return vipTypes;
    }

    public void setVipTypes(List<TypesBean> vipTypes) {
        this.vipTypes = vipTypes;
    }

}
