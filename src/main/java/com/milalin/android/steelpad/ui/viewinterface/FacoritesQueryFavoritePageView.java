/*
 * Extends IBaseView with one callback, queryFavoritePageData, that receives a FavoritesEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.FavoritesEntity;

public interface FacoritesQueryFavoritePageView extends IBaseView {
    void queryFavoritePageData(FavoritesEntity favoritesEntity);
}
