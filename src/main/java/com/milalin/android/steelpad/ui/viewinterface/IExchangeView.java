/*
 * Extends IBaseView with loadListData, which receives a GetExchangeEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetExchangeEntity;

public interface IExchangeView extends IBaseView {
    void loadListData(GetExchangeEntity getExchangeEntity);
}
