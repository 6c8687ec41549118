/*
 * Gson maps a detail response into a link string, a note string and an articles list; the two
 * strings are read through StringUtils.nullToEmpty and the list is returned as stored.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class QueryMarketDetailEntity extends BaseEntity implements Serializable {

    /**
     * The key is spelled delearUrl on the wire, and the annotation must keep that spelling or Gson
     * leaves the field null.
     */
    @SerializedName("delearUrl")
    private String delearUrl;
    @SerializedName("articles")
    private List<ArticlesEntity> articles;

    /**
     * 备注
     */
    @SerializedName("marketNote")
    private String marketNote;

    public String getDelearUrl() {
        return StringUtils.nullToEmpty(delearUrl);
    }

    public void setDelearUrl(String delearUrl) {
        this.delearUrl = delearUrl;
    }

    public List<ArticlesEntity> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesEntity> articles) {
        this.articles = articles;
    }

    public String getMarketNote() {
        return StringUtils.nullToEmpty(marketNote);
    }

    public void setMarketNote(String marketNote) {
        this.marketNote = marketNote;
    }
}
