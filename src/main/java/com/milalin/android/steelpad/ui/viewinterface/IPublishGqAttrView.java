/*
 * Single-callback contract over IBaseView delivering a GetBreedAttrOptionsEntity as list data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetBreedAttrOptionsEntity;

public interface IPublishGqAttrView extends IBaseView {
    void loadListData(GetBreedAttrOptionsEntity bean);
}
