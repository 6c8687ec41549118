/*
 * Callback contract over IBaseView delivering a banner and a MyInfoEnity; updateMyInfo and
 * uploadFaceIco each hand over only a bare BaseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.MyInfoEnity;

public interface IMyinforView extends IBaseView {
    void loadBanner(GetAdvEntity bean);
    void myInfo(MyInfoEnity bean);
    void updateMyInfo(BaseEntity bean);
    void uploadFaceIco(BaseEntity bean);
}
