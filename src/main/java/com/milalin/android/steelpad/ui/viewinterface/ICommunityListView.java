/*
 * Extends IBaseView with two list callbacks, one for a QueryBbsThreadPageEntity and one for its
 * hot counterpart.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.QueryBbsThreadPageEntity;
import com.milalin.android.steelpad.bean.QueryHotBbsThreadPageEntity;

public interface ICommunityListView extends IBaseView {
    void loadListData(QueryBbsThreadPageEntity entity);

    void loadHotListData(QueryHotBbsThreadPageEntity entity);
}
