/*
 * Holds the fields of a login response, each of the ten mapped from a JSON key by @SerializedName,
 * on top of whatever BaseEntity supplies. All ten values are Strings, including ones that look
 * numeric or flag-like such as loginScore and showQr, so any arithmetic or comparison must parse
 * them first. Every getter routes through StringUtils.nullToEmpty, and every setter stores its
 * argument unchanged.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class LoginEntity extends BaseEntity {
    /**
     * gqBreedVersion and marketBreedVersion come from different keys and are read by separate
     * getters; nothing here compares or combines them.
     */
    @SerializedName("gqBreedVersion")
    private String gqBreedVersion;
    @SerializedName("adminName")
    private String adminName;
    @SerializedName("userId")
    private String userId;
    @SerializedName("faceIco")
    private String faceIco;
    @SerializedName("encCellphone")
    private String encCellphone;
    @SerializedName("loginScore")
    private String loginScore;
    @SerializedName("adminPhone")
    private String adminPhone;
    /**
     * encUserId and userId are separate keys, and neither getter derives one from the other.
     */
    @SerializedName("encUserId")
    private String encUserId;
    @SerializedName("showQr")
    private String showQr;
    @SerializedName("marketBreedVersion")
    private String marketBreedVersion;

    /**
     * showQr is a String, not a boolean, so checks on it are string comparisons.
     */
    public String getShowQr() {
        return StringUtils.nullToEmpty(showQr);
    }

    public void setShowQr(String showQr) {
        this.showQr = showQr;
    }

    public String getFaceIco() {
        return StringUtils.nullToEmpty(faceIco);
    }

    public void setFaceIco(String faceIco) {
        this.faceIco = faceIco;
    }

    public String getEncUserId() {
        return StringUtils.nullToEmpty(encUserId);
    }

    public void setEncUserId(String encUserId) {
        this.encUserId = encUserId;
    }

    public String getGqBreedVersion() {
        return StringUtils.nullToEmpty(gqBreedVersion);
    }

    public void setGqBreedVersion(String gqBreedVersion) {
        this.gqBreedVersion = gqBreedVersion;
    }

    public String getAdminName() {
        return StringUtils.nullToEmpty(adminName);
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getUserId() {
        return StringUtils.nullToEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEncCellphone() {
        return StringUtils.nullToEmpty(encCellphone);
    }

    public void setEncCellphone(String encCellphone) {
        this.encCellphone = encCellphone;
    }

    /**
     * The score is kept as text; parse it before arithmetic, remembering that string order puts
     * "10" before "9".
     */
    public String getLoginScore() {
        return StringUtils.nullToEmpty(loginScore);
    }

    public void setLoginScore(String loginScore) {
        this.loginScore = loginScore;
    }

    public String getAdminPhone() {
        return StringUtils.nullToEmpty(adminPhone);
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public String getMarketBreedVersion() {
        return StringUtils.nullToEmpty(marketBreedVersion);
    }

    public void setMarketBreedVersion(String marketBreedVersion) {
        this.marketBreedVersion = marketBreedVersion;
    }
}
