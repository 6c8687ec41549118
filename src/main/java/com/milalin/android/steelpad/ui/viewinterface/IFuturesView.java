/*
 * Extends IBaseView with four load callbacks that all take a FuturesEntity, so the method called
 * identifies which data arrived.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.FuturesEntity;

public interface IFuturesView extends IBaseView {
    void loadFuturesTab(FuturesEntity futuresEntity);

    void loadFuturesMarket(FuturesEntity futuresEntity);

    void loadFuturesTabResearch(FuturesEntity futuresEntity);

    void loadFuturesDetail(FuturesEntity futuresEntity);
}
