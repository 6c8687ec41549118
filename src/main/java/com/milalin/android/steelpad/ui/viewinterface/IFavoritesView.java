/*
 * Repeats the callback signatures of the two Facorites view interfaces without extending them, and
 * adds a price query plus create and remove callbacks on top of IBaseView.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.FavoritesEntity;
import com.milalin.android.steelpad.bean.FavoritesYellowEntity;

public interface IFavoritesView extends IBaseView {
    void queryFavoritePageData(FavoritesEntity favoritesEntity);
    /**
     * Shares the FavoritesEntity type with queryFavoritePageData, so only the method called
     * separates the two results.
     */
    void queryFavoritePricePage(FavoritesEntity favoritesEntity);
    void queryFavoriteYellowPage(FavoritesYellowEntity favoritesYellowEntity);

    void createFavoriteData(CreateFavoriteEntity createFavoriteEntity);
    void removeFavoriteData(BaseEntity baseEntity);
}
