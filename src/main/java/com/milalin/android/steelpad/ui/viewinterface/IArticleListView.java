/*
 * Extends IBaseView with callbacks for list, search, banner and picture data, plus a parameterless
 * createHeaderView.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetXpicEntity;

public interface IArticleListView extends IBaseView {
    /**
     * loadListData and loadSearchData share one parameter type, so only the method called tells
     * the two results apart.
     */
    void loadListData(GetArticleByChannelEntity getArticleListEntity);

    void loadSearchData(GetArticleByChannelEntity getArticleListEntity);

    void loadBanner(GetAdvEntity getAdvEntity);

    void loadXpic(GetXpicEntity getXpicEntity);

    void createHeaderView();
}
