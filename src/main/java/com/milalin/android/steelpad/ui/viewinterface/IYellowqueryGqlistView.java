/*
 * Callback contract that receives a QueryGqListEntity result for display.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.QueryGqListEntity;

public interface IYellowqueryGqlistView extends IBaseView {
    void queryGqlist(QueryGqListEntity entity);
}
