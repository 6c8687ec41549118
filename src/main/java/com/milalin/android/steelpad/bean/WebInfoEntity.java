/*
 * Describes one web page entry with an id, type, title, display URL and a separate share URL. It
 * is Serializable and does not extend BaseEntity, so it carries only these five fields. Each
 * getter reads its field through StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;

public class WebInfoEntity implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    /**
     * shareUrl is kept apart from url, and getShareUrl does not fall back to url when shareUrl is
     * unset.
     */
    @SerializedName("shareUrl")
    private String shareUrl;

    public String getShareUrl() {
        return StringUtils.nullToEmpty(shareUrl);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return StringUtils.nullToEmpty(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return StringUtils.nullToEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return StringUtils.nullToEmpty(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
