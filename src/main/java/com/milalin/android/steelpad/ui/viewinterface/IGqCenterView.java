/*
 * Callback contract over IBaseView delivering a QueryGqListEntity for the list and a GetAdvEntity
 * for the banner.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.QueryGqListEntity;

public interface IGqCenterView extends IBaseView{
    void loadListData(QueryGqListEntity bean);
    void loadBanner(GetAdvEntity bean);
}
