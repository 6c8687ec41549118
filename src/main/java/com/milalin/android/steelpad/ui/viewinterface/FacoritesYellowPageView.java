/*
 * Extends IBaseView with one callback, queryFavoriteYellowPage, that receives a
 * FavoritesYellowEntity result.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.FavoritesYellowEntity;

public interface FacoritesYellowPageView extends IBaseView {
    void queryFavoriteYellowPage(FavoritesYellowEntity favoritesYellowEntity);
}
