/*
 * Callback contract over IBaseView delivering points mall list data, and a DuibaEntity from
 * dbAutoLogin.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.DuibaEntity;
import com.milalin.android.steelpad.bean.GetPointsMallEntity;

public interface IPointsMallView extends IBaseView {
    void loadListData(GetPointsMallEntity bean);
    void dbAutoLogin(DuibaEntity bean);
}
