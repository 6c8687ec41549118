/*
 * Callback contract over IBaseView delivering breed, finance type and unified order entities, each
 * through its own method and in whatever order they are invoked.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BreedByBusIdEntity;
import com.milalin.android.steelpad.bean.FinanceTypeEntity;
import com.milalin.android.steelpad.bean.UnifiedOrderEntity;

public interface IOnlinePayView extends IBaseView {
    void loadBreed(BreedByBusIdEntity bean);
    void getFinanceType(FinanceTypeEntity bean);
    void getUnifiedOrderSuccess(UnifiedOrderEntity bean);
}
