/*
 * Callback contract over IBaseView: loadListData receives a GetVersionBottomIcoAdvEntity, while
 * loadBottomIco receives a separate BottomIcoEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BottomIcoEntity;
import com.milalin.android.steelpad.bean.GetVersionBottomIcoAdvEntity;

public interface IHomePageView extends IBaseView {
    void loadListData(GetVersionBottomIcoAdvEntity bean);
    void loadBottomIco(BottomIcoEntity bean);
}
