/*
 * Maps one page of a channel's article list: four paging values as strings under the keys count,
 * page, pagenum and size, and the articles themselves as ArticlesEntity items.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Paged article list for a channel. The count, page, pagenum and size values go through
 * StringUtils.safeStringOrDefault.
 */
public class GetArticleByChannelEntity extends BaseEntity {

    @SerializedName("count")
    private String count;
    @SerializedName("page")
    private String page;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    /**
     * getArticles hands back this same list, null until set. The paging strings must be parsed
     * before any arithmetic: with count 45 and size 20, page 3 is the last page, since 3 times 20
     * is 60, which covers all 45.
     */
    @SerializedName("articles")
    private List<ArticlesEntity> articles;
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
