/*
 * Extends IBaseView with loadListData for a GetCitysByBreedEntity and a data-free clearSuccess.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetCitysByBreedEntity;

public interface IGetCityView extends IBaseView {
    void loadListData(GetCitysByBreedEntity getCitysByBreedEntity);
    void clearSuccess();
}
