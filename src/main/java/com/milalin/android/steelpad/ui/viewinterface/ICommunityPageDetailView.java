/*
 * Extends IBaseView with loadListData for a reply page entity, favoriteSuccess with a
 * CreateFavoriteEntity, and removeFavoriteSuccess without data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageByTidEntity;

public interface ICommunityPageDetailView extends IBaseView {
    void loadListData(QueryBbsReplyPageByTidEntity entity);

    void favoriteSuccess(CreateFavoriteEntity createFavoriteEntity);

    void removeFavoriteSuccess();
}
