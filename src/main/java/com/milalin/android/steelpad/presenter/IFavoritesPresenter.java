/*
 * Favorites across news, reports, prices and yellow pages, each paged by a string page number.
 * Removal works either by favorite id or by object.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 收藏夹：资讯、报告、价格、黄页的分页列表，收藏与删除收藏
 */
public interface IFavoritesPresenter {
    void loadFavorites(String page);

    void loadFavoritesPage(String page);

    void createFavorite(String objectType, String objectId, String objectTitle);

    void removeFavoriteById(String id);

    void loadFavoritePricePage(String objectType, String objectId, String page);

    /**
     * Takes objectId before objectType, the reverse of createFavorite and the two page loaders, so
     * check argument order.
     */
    void removeFavoriteByObject(String objectId, String objectType);

    void loadFavoriteYellowPage(String objectType, String objectId, String page);

    void cancel();
}
