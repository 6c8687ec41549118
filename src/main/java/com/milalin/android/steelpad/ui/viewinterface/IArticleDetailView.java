/*
 * Extends IBaseView with three callbacks: loadDetail takes the article entity, favoriteSuccess a
 * CreateFavoriteEntity, and removeFavoriteSuccess nothing.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.GetArticleByIdEntity;

public interface IArticleDetailView extends IBaseView {
    void loadDetail(GetArticleByIdEntity getArticleByIdEntity);

    void favoriteSuccess(CreateFavoriteEntity createFavoriteEntity);

    void removeFavoriteSuccess();
}
