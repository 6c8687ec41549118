/*
 * Single-callback contract over IBaseView delivering a SqHotSearchEntity for search.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.SqHotSearchEntity;

public interface ISqSearchView extends IBaseView {
    void loadSqSearch(SqHotSearchEntity entity);
}
