/*
 * Callback contract for a screen that receives the results of several independent requests. These
 * are a banner, YellowPageEntity and SpotsEntity query results, a member lookup, and the outcomes
 * of creating a linkman and of adding or removing a favorite. Each method delivers one entity, and
 * no call order is imposed.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.bean.SpotsEntity;
import com.milalin.android.steelpad.bean.YellowPageEntity;

public interface IYellowPageView extends IBaseView {
    void loadBanner(GetAdvEntity entity);
    void queryYellowPage(YellowPageEntity entity);
    void queryYellowPagedata(SpotsEntity entity);
    void createLinkman(BaseEntity entity);
    void getMemberById(MembersEntity members);
    void createFavoriteData(CreateFavoriteEntity entity);
    void removeFavoriteData(BaseEntity entity);
}
