/*
 * Extends IBaseView with getFgMarket, which receives an FgMarketEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.FgMarketEntity;

public interface IFgMarketView extends IBaseView {
    void getFgMarket(FgMarketEntity fgMarketEntity);
}
