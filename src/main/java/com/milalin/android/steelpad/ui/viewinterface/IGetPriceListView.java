/*
 * Callback contract over IBaseView delivering a price list entity and a banner entity to an
 * implementer.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetPriceListEntity;

public interface IGetPriceListView extends IBaseView{
    void getPriceList(GetPriceListEntity bean);
    void loadBanner(GetAdvEntity bean);
}
