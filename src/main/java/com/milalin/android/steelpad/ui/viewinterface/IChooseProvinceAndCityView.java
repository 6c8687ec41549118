/*
 * Extends IBaseView with loadListData for a GetProvinceAndCityEntity and clearSuccess, which
 * receives a BaseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetProvinceAndCityEntity;

public interface IChooseProvinceAndCityView extends IBaseView {
    void loadListData(GetProvinceAndCityEntity getProvinceAndCityEntity);
    void clearSuccess(BaseEntity baseEntity);
}
