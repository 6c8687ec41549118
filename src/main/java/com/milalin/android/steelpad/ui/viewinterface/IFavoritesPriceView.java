/*
 * Extends IBaseView with favoritesPrice for a FavoritesCollectEntity and removeFavoriteData, which
 * receives a BaseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.FavoritesCollectEntity;

public interface IFavoritesPriceView extends IBaseView {
    void favoritesPrice(FavoritesCollectEntity favoritesCollectEntity);
    void removeFavoriteData(BaseEntity baseEntity);
}
