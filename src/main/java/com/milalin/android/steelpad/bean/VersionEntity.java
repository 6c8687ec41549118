/*
 * Carries update information: the current version string, its download URL, a force-update flag
 * and update text. All four are Strings read through StringUtils.nullToEmpty, so any version
 * comparison needs parsing outside this class.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

public class VersionEntity extends BaseEntity {

    @SerializedName("curVerUrl")
    private String curVerUrl;
    @SerializedName("curVer")
    private String curVer;
    @SerializedName("forceUpdate")
    private String forceUpdate;
    @SerializedName("updateInfo")
    private String updateInfo;

    public String getCurVerUrl() {
        return StringUtils.nullToEmpty(curVerUrl);
    }

    public void setCurVerUrl(String curVerUrl) {
        this.curVerUrl = curVerUrl;
    }

    /**
     * curVer is kept as text, and plain string order puts "1.10" before "1.9", so the numeric
     * parts must be split out before comparing versions.
     */
    public String getCurVer() {
        return StringUtils.nullToEmpty(curVer);
    }

    public void setCurVer(String curVer) {
        this.curVer = curVer;
    }

    /**
     * This goes through StringUtils.nullToEmpty like every other field. The flag is never turned
     * into a boolean here.
     */
    public String getForceUpdate() {
        return StringUtils.nullToEmpty(forceUpdate);
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateInfo() {
        return StringUtils.nullToEmpty(updateInfo);
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }
}
