/*
 * Callback contract over IBaseView for a detail entity plus favorite and linkman results.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.GqDetailEntity;

public interface IGetGqDetailView extends IBaseView{
    void getGqDetail(GqDetailEntity bean);
    /**
     * Removal hands over a bare BaseEntity, while creation on the next line gets a
     * CreateFavoriteEntity with its own fields.
     */
    void removeFavoriteData(BaseEntity bean);
    void createFavoriteData(CreateFavoriteEntity bean);
    void createLinkman(BaseEntity baseEntity);
}
