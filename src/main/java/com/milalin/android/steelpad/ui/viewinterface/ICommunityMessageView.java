/*
 * Extends IBaseView with loadListData, which receives a QueryBbsReplyPageToMeEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.QueryBbsReplyPageToMeEntity;

public interface ICommunityMessageView extends IBaseView {
    void loadListData(QueryBbsReplyPageToMeEntity entity);
}
