/*
 * Callback contract over IBaseView for recommended, searched and per-breed message lists, plus
 * subscribe and unsubscribe results.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetRecommendSmsEntity;
import com.milalin.android.steelpad.bean.GetSearchSmsEntity;

public interface IMessageViewHot extends IBaseView {
    void loadRecommendSmsList(GetRecommendSmsEntity bean);
    void loadSubSms(BaseEntity bean);
    void loadUnSms(BaseEntity bean);
    void loadBanner(GetAdvEntity bean);
    void loadsearchSmsList(GetSearchSmsEntity bean);
    /**
     * Shares GetRecommendSmsEntity with loadRecommendSmsList, so only the method called separates
     * per-breed results.
     */
    void loadMessageByBreed(GetRecommendSmsEntity bean);
}
