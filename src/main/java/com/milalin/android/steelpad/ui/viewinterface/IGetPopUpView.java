/*
 * Extends IBreedView rather than IBaseView, adding one pop-up entity callback.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.PopUpEntity;

public interface IGetPopUpView extends IBreedView {
    void getPopUp(PopUpEntity bean);
}
