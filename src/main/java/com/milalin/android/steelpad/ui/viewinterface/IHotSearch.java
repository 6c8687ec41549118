/*
 * Single-callback contract over IBaseView delivering a HotEntity for the hot search list.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.HotEntity;

public interface IHotSearch extends IBaseView{
    void loadHotSearchList(HotEntity bean);
}
