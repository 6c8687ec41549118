/*
 * Callback contract over IBaseView: reply page data, an EBEditEntity for changeModel, and a
 * no-argument batch delete signal.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.EBE.EBEditEntity;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageEntity;

public interface IMyCommunityReplyView extends IBaseView {
    void loadListData(QueryBbsReplyPageEntity bean);
    void changeModel(EBEditEntity bean);
    void batchDelSuccess();
}
