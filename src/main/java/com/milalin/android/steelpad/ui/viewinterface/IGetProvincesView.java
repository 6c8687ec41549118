/*
 * Callback contract over IBaseView delivering a provinces entity for the city list and a bare
 * BaseEntity for clearSuccess.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetProvincesEntity;

public interface IGetProvincesView extends IBaseView {
    void loadCityList(GetProvincesEntity bean);
    void clearSuccess(BaseEntity bean);
}
