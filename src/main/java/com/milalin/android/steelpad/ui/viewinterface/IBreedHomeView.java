/*
 * Extends IBaseView with five load callbacks, each taking one entity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetBreedIndexEntity;
import com.milalin.android.steelpad.bean.GetFuturesNcpEntity;

public interface IBreedHomeView extends IBaseView {
    void loadListData(GetArticleByChannelEntity getArticleListEntity);

    void loadFuturesNcp(GetFuturesNcpEntity getFuturesNcpEntity);

    void loadTab(GetBreedIndexEntity getBreedIndexEntity);

    /**
     * loadBannerTop and loadBannerMid take the same GetAdvEntity type; the method called, not the
     * type, tells which banner the data is for.
     */
    void loadBannerTop(GetAdvEntity getAdvEntity);

    void loadBannerMid(GetAdvEntity getAdvEntity);
}
