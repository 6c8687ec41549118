/*
 * Holds one page of favourite articles plus a list of favourite market entries. The four paging
 * values are stored as strings. The two list getters return the stored references unchanged, so
 * each stays null until its setter runs.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of favourite articles together with favourite market entries. The page fields are
 * strings and pass through StringUtils.safeStringOrDefault rather than being returned raw.
 */
public class FavoritesEntity extends BaseEntity {
    private String count;
    private String pagenum;
    private String page;
    private String size;
    private List<ArticlesEntity> articles;
    /**
     * Holds FavoritePrice items, which are non-static inner instances, so creating one with new
     * needs an enclosing FavoritesEntity.
     */
    private List<FavoritePrice> favoriteMarket;//行情数据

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

    public String getPage() {
        return StringUtils.safeStringOrDefault(page);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return StringUtils.safeStringOrDefault(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Returns the same list object that was set, so changes a caller makes to it show up in this
     * entity too.
     */
    public List<ArticlesEntity> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesEntity> articles) {
        this.articles = articles;
    }

    public List<FavoritePrice> getFavoriteMarket() {
        return favoriteMarket;
    }

    public void setFavoriteMarket(List<FavoritePrice> favoriteMarket) {
        this.favoriteMarket = favoriteMarket;
    }

    /**
     * Non-static inner class: each instance keeps an implicit reference to its enclosing
     * FavoritesEntity, and its getters pass id, objectTitle and objectId through
     * StringUtils.nullToEmpty.
     */
    public class FavoritePrice implements Serializable {
        private String id;
        private String objectTitle;
        private String objectId;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getObjectTitle() {
            return StringUtils.nullToEmpty(objectTitle);
        }

        public void setObjectTitle(String objectTitle) {
            this.objectTitle = objectTitle;
        }

        public String getObjectId() {
            return StringUtils.nullToEmpty(objectId);
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }
    }
}
