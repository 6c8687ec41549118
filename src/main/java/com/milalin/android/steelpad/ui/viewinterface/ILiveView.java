/*
 * Callback contract over IBaseView for tabs, a banner and article lists.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetChannelEntity;

public interface ILiveView extends IBaseView{
    void loadTab(GetChannelEntity bean);
    void loadListData(GetArticleByChannelEntity bean);
    void loadBanner(GetAdvEntity bean);
    /**
     * Takes the same GetArticleByChannelEntity as loadListData, so the implementer separates
     * search results from ordinary list data only by which method fires.
     */
    void loadSerachListData(GetArticleByChannelEntity bean);
}
