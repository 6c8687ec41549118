/*
 * Callback contract over IBaseView: forum thread page data, an EBEditEntity for changeModel, and a
 * no-argument batch delete signal.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.EBE.EBEditEntity;
import com.milalin.android.steelpad.bean.QueryMyForumThreadEntity;

public interface IMyCommunityForumPageView extends IBaseView {
    void loadListData(QueryMyForumThreadEntity bean);
    void changeModel(EBEditEntity bean);
    void batchDelSuccess();
}
