/*
 * Callback contract over IBaseView for attribute data, modify data, an image upload result and a
 * save result.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetBreedAttrEntity;
import com.milalin.android.steelpad.bean.ToModifyGqEntity;
import com.milalin.android.steelpad.bean.UploadGqImgEntity;

public interface IPublishGqView extends IBaseView {
    void loadAttrData(GetBreedAttrEntity bean);
    void loadModifyData(ToModifyGqEntity bean);
    void uploadImgSuccess(UploadGqImgEntity bean);
    /**
     * The save hands over only a bare BaseEntity, unlike the typed upload result above it.
     */
    void saveSuccess(BaseEntity bean);
}
