package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;

public class AdvBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("src")
    private String src;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String type;

    /**
     * Description is not taken here and stays null until set or filled by Gson; its getter still
     * returns a string through nullToEmpty.
     */
    public AdvBean(String id, String title, String src, String url, String type) {
        this.id = id;
        this.title = title;
        this.src = src;
        this.url = url;
        this.type = type;
    }

    /**
     * Every getter goes through StringUtils.nullToEmpty, so callers read these fields without
     * their own null checks while the stored fields may stay null.
     */
    public String getDescription() {
        return StringUtils.nullToEmpty(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return StringUtils.nullToEmpty(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return StringUtils.nullToEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSrc() {
        return StringUtils.nullToEmpty(src);
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getUrl() {
        return StringUtils.nullToEmpty(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
