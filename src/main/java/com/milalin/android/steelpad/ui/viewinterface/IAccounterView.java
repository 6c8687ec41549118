/*
 * View contract built on IBaseView with six account callbacks; login receives a LoginEntity, and
 * the other five each take a plain BaseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.LoginEntity;

public interface IAccounterView extends IBaseView {
    void login(LoginEntity entity);

    void getValidateCode(BaseEntity entity);

    void checkValidateCode(BaseEntity entity);

    void updatePassword(BaseEntity entity);

    void getPassword(BaseEntity entity);

    void register(BaseEntity entity);
}
