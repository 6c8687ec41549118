/*
 * Models a paged list of articles. count, pagenum, size and page are read through
 * StringUtils.safeStringOrDefault, and the articles list of ArticlesEntity is returned as parsed.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Function:查询板块下文章列表
 */

public class HotArticleUpdateEntity extends BaseEntity{

    /**
     * Paging values use safeStringOrDefault, not nullToEmpty, so their fallback follows StringUtils.safeStringOrDefault.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("pagenum")
    private String pagenum;
    @SerializedName("size")
    private String size;
    @SerializedName("page")
    private String page;

    private List<ArticlesEntity> articles;


    public String getCount() {
        return StringUtils.safeStringOrDefault(count);
    }

    public void setCount(String count) {
        this.count = count;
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

    public String getPage() {
        return StringUtils.safeStringOrDefault(page);
    }

    public void setPage(String page) {
        this.page = page;
    }


    public List<ArticlesEntity> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesEntity> articles) {
        this.articles = articles;
    }
}
