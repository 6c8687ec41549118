/*
 * Callback contract over IBaseView through which an implementer receives a feeds entity and a
 * separate banner entity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.getFeedsEntity;

public interface IGetFeedsView extends IBaseView{
    void loadFeeds(getFeedsEntity bean);
    void loadBanner(GetAdvEntity bean);
}
