/*
 * Extends IBaseView with loadDetails, which receives a GetExchangeDetailsEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetExchangeDetailsEntity;

public interface IExchangeDetailsView extends IBaseView {
    void loadDetails(GetExchangeDetailsEntity getExchangeDetailsEntity);
}
