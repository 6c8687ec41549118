/*
 * Single-callback contract over IBaseView that delivers a UserRightsEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.UserRightsEntity;

public interface IGetUserRightView extends IBaseView{
    void getUserRights(UserRightsEntity bean);
}
