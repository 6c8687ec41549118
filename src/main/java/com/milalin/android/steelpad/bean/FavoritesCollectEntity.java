/*
 * Holds one page of ArticlesEntity items plus four paging strings, count, pagenum, size and page,
 * on top of BaseEntity. The article-list getter returns the stored reference, which may be null
 * when the key is absent.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Paged favorites list. All paging getters use safeStringOrDefault, so their null handling follows that
 * helper rather than nullToEmpty.
 */
public class FavoritesCollectEntity extends BaseEntity {

    @SerializedName("count")
    private String count;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * page and pagenum are separate keys; nothing here derives one from the other or checks either
     * against count.
     */
    @SerializedName("page")
    private String page;

    @SerializedName("articles")
    private List<ArticlesEntity> articles;

    /**
     * All paging values stay strings, so arithmetic such as deciding whether another page exists
     * needs the caller to parse them.
     */
    public String getCount() {
        return StringUtils.safeStringOrDefault(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPage() {
        return StringUtils.safeStringOrDefault(page);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPagenum() {
        return StringUtils.safeStringOrDefault(pagenum);
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    public String getSize() {
        return StringUtils.safeStringOrDefault(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<ArticlesEntity> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesEntity> articles) {
        this.articles = articles;
    }

}
