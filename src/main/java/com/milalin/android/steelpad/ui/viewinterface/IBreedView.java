/*
 * Extends IBaseView with loadTab, which receives a GetChannelEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetChannelEntity;

public interface IBreedView extends IBaseView {
    void loadTab(GetChannelEntity getChannelEntity);
}
