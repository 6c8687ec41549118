/*
 * Holds a flat set of string fields, each bound by @SerializedName to the JSON key of the same
 * name, with one getter and one setter per field. Every getter returns its field through a
 * StringUtils helper rather than raw, so callers always read values through that helper's handling
 * of absent keys. Because the class is Serializable, a whole instance can be passed along with
 * Java serialization.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;

public class PushReceiverEntity implements Serializable {

    @SerializedName("snow")
    private String snow;
    @SerializedName("content")
    private String content;
    /**
     * 文章id
     */
    @SerializedName("articleId")
    private String articleId;
    /**
     * 分享url
     */
    @SerializedName("shareUrl")
    private String shareUrl;
    /**
     * 相关ID
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("packId")
    private String packId;
    @SerializedName("url")
    private String url;
    @SerializedName("sysSmsId")
    private String sysSmsId;
    /**
     * type is kept as plain text. Its getter returns that text through nullToEmpty, and any
     * branching on the value is done by callers.
     */
    @SerializedName("type")
    private String type;

    public String getSnow() {
        return StringUtils.nullToEmpty(snow);
    }

    public void setSnow(String snow) {
        this.snow = snow;
    }

    public String getContent() {
        // Only content goes through safeStringOrDefault. The other getters in this class use
        // nullToEmpty.
        return StringUtils.safeStringOrDefault(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticleId() {
        return StringUtils.nullToEmpty(articleId);
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getShareUrl() {
        return StringUtils.nullToEmpty(shareUrl);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * id is its own key, separate from articleId, packId and sysSmsId. Each getter reads only its
     * own field, with no fallback from one field to another.
     */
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

    public String getPackId() {
        return StringUtils.nullToEmpty(packId);
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getUrl() {
        return StringUtils.nullToEmpty(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSysSmsId() {
        return StringUtils.nullToEmpty(sysSmsId);
    }

    public void setSysSmsId(String sysSmsId) {
        this.sysSmsId = sysSmsId;
    }

    public String getType() {
        return StringUtils.nullToEmpty(type);
    }

    public void setType(String type) {
        this.type = type;
    }
}
