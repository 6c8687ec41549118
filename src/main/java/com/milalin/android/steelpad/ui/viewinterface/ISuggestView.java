/*
 * Callback contract for a screen that receives a FeedOptionEntity and can build a footer view.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.FeedOptionEntity;

public interface ISuggestView extends IBaseView{
    void loadSuggest(FeedOptionEntity feedOption);
    void createFooterView();
}
