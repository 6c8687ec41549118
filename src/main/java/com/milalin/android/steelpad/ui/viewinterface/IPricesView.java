/*
 * Single-callback contract over IBaseView delivering a FavoritesEntity for favorite price pages.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.FavoritesEntity;

public interface IPricesView extends IBaseView{
    void queryFavoritePricePage(FavoritesEntity bean);
}
