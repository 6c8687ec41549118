/*
 * Single-callback contract over IBaseView delivering a GetAllBreedsEntity as list data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetAllBreedsEntity;

public interface ISelectBuyBreedView extends IBaseView {
    void loadListData(GetAllBreedsEntity bean);
}
