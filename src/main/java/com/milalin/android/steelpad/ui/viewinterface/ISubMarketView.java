/*
 * Callback contract over IBaseView delivering QuerySubMarketEntity list data, and a bare
 * BaseEntity from createSubSuccess.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.QuerySubMarketEntity;

public interface ISubMarketView extends IBaseView {
    void  loadListData(QuerySubMarketEntity entity);
    void createSubSuccess(BaseEntity bean);
}
