/*
 * Extends IBaseView with callbacks for a BreedBelowEntity and a GetAdvEntity, and two data-free
 * success signals for create and delete.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BreedBelowEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;

public interface IBreedBelowView extends IBaseView {

    void getBreedBelowDatas(BreedBelowEntity entity);
    void createSuccess();
    void deleteSuccess();

    void getAdvDatas(GetAdvEntity entity);
}
