/*
 * Combined favorites: load a page given as a string, and remove a favorite by id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 收藏夹-汇总：分页列表与删除收藏
 */
public interface IFavoritesCollectPresenter {
    void loadFavoritesPrice(String page);

    void removeFavorite(String id);

    void cancel();
}
