/*
 * Article detail actions: load by type and id, add or remove a favorite, and record a read.
 * addFavorite describes the object with four strings, while removeFavorite takes one id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 文章详情：详情、收藏、取消收藏、阅读记录
 */
public interface ArticleDetailPresenter {
    void loadArticle(String type, String articleId);

    void addFavorite(String objectType, String objectId, String objectTitle, String breedId);

    void removeFavorite(String id);

    void recordRead(String articleId);

    void cancelRequests();
}
