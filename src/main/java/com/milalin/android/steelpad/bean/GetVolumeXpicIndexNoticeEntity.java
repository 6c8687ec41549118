/*
 * Gathers several data sets from one parsed response: lists of VolumeIndexBean and PriceIndexBean,
 * module and sub-breed lists typed by IndexEntity's nested classes, and several notice, URL and
 * version strings. No getter here wraps its field, so every list and string can come back null
 * when its key is absent. Setters store what they receive without checks.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVolumeXpicIndexNoticeEntity extends BaseEntity {

    @SerializedName("datas")
    private List<VolumeIndexBean> datas;
    /**
     * Key "xpic" binds to the field xpics, and "module" below binds to modules; renaming the
     * fields is harmless, but editing the annotation strings changes the keys that are read.
     */
    @SerializedName("xpic")
    private List<PriceIndexBean> xpics;
    /**
     * Shares IndexEntity.ModuleBean and IndexEntity.SubBreedsBean, so changes to those nested
     * types also alter how this response parses.
     */
    @SerializedName("module")
    private List<IndexEntity.ModuleBean> modules;
    @SerializedName("subBreeds")
    private List<IndexEntity.SubBreedsBean> subBreeds;
    @SerializedName("smsNotice")
    private String smsNotice;
    @SerializedName("gySupplyUrl")
    private String gySupplyUrl;
    @SerializedName("forumNotice")
    private String forumNotice;
    @SerializedName("domainUrl")
    private String domainUrl;
    @SerializedName("myNotice")
    private String myNotice;
    /**
     * Kept as a string; any comparison against a stored version is left to callers, which must
     * also handle null.
     */
    @SerializedName("sonBreedVersion")
    private String sonBreedVersion;

    public List<VolumeIndexBean> getDatas() {
        return datas;
    }

    public void setDatas(List<VolumeIndexBean> datas) {
        this.datas = datas;
    }

    public List<PriceIndexBean> getXpics() {
        return xpics;
    }

    public void setXpics(List<PriceIndexBean> xpics) {
        this.xpics = xpics;
    }

    public List<IndexEntity.ModuleBean> getModules() {
        return modules;
    }

    public void setModules(List<IndexEntity.ModuleBean> modules) {
        this.modules = modules;
    }

    public List<IndexEntity.SubBreedsBean> getSubBreeds() {
        return subBreeds;
    }

    public void setSubBreeds(List<IndexEntity.SubBreedsBean> subBreeds) {
        this.subBreeds = subBreeds;
    }

    public String getSmsNotice() {
        return smsNotice;
    }

    public void setSmsNotice(String smsNotice) {
        this.smsNotice = smsNotice;
    }

    public String getGySupplyUrl() {
        return gySupplyUrl;
    }

    public void setGySupplyUrl(String gySupplyUrl) {
        this.gySupplyUrl = gySupplyUrl;
    }

    public String getForumNotice() {
        return forumNotice;
    }

    public void setForumNotice(String forumNotice) {
        this.forumNotice = forumNotice;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public String getMyNotice() {
        return myNotice;
    }

    public void setMyNotice(String myNotice) {
        this.myNotice = myNotice;
    }

    public String getSonBreedVersion() {
        return sonBreedVersion;
    }

    public void setSonBreedVersion(String sonBreedVersion) {
        this.sonBreedVersion = sonBreedVersion;
    }
}
