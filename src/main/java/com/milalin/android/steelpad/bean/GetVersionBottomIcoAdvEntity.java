/*
 * Combines a version check, bottom icon modules and adverts in one parsed response. Unlike most
 * sibling entities, its string getters return the fields unchanged, so any missing key reaches
 * callers as null. List setters and getters pass references through without copying.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVersionBottomIcoAdvEntity extends BaseEntity {

    @SerializedName("version")
    private String version;
    @SerializedName("updateInfo")
    private String updateInfo;
    @SerializedName("forceUpdate")
    private String forceUpdate;
    @SerializedName("curVer")
    private String curVer;
    @SerializedName("curVerUrl")
    private String curVerUrl;

    /**
     * Bound from the JSON key "module" though the field is named modules; the element type comes
     * from BottomIcoEntity, so both responses share one module shape.
     */
    @SerializedName("module")
    private List<BottomIcoEntity.ModuleBean> modules;

    /**
     * Key "adv" feeds the field advs; the annotation, not the field name, decides which key is
     * read.
     */
    @SerializedName("adv")
    private List<AdvBean> advs;

    public List<BottomIcoEntity.ModuleBean> getModules() {
        return modules;
    }

    public void setModules(List<BottomIcoEntity.ModuleBean> modules) {
        this.modules = modules;
    }

    public List<AdvBean> getAdvs() {
        return advs;
    }

    public void setAdvs(List<AdvBean> advs) {
        this.advs = advs;
    }

    public String getCurVerUrl() {
        return curVerUrl;
    }

    public void setCurVerUrl(String curVerUrl) {
        this.curVerUrl = curVerUrl;
    }

    public String getCurVer() {
        return curVer;
    }

    public void setCurVer(String curVer) {
        this.curVer = curVer;
    }

    /**
     * A string, so any decision to force an update rests on the caller comparing its text and
     * handling null.
     */
    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }


}
