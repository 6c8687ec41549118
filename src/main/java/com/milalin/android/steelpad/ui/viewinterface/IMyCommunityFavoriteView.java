/*
 * Callback contract over IBaseView: favorite forum page data, an EBEditEntity for changeModel, and
 * a no-argument batch delete signal.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.EBE.EBEditEntity;
import com.milalin.android.steelpad.bean.QueryFavoriteForumPageEntity;

public interface IMyCommunityFavoriteView extends IBaseView {
    void loadListData(QueryFavoriteForumPageEntity bean);
    void changeModel(EBEditEntity bean);
    void batchDelSuccess();
}
