/*
 * Callback contract over IBaseView delivering a banner entity, and a LoginEntity as the result of
 * login.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.LoginEntity;

public interface IIntroView extends IBaseView{
    void loadBanner(GetAdvEntity bean);
    void login(LoginEntity bean);
}
