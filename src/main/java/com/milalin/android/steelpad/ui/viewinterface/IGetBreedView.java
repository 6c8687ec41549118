/*
 * Extends IBaseView with loadListData, which receives a GetBreedAndLogsEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetBreedAndLogsEntity;

public interface IGetBreedView extends IBaseView {
    void loadListData(GetBreedAndLogsEntity entity);
}
