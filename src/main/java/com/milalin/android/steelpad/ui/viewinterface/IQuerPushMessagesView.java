/*
 * Single-callback contract over IBaseView delivering a QueryPushMessagesEntity, though its
 * parameter is named baseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.QueryPushMessagesEntity;

public interface IQuerPushMessagesView extends IBaseView{
    void querPushMessagesData(QueryPushMessagesEntity baseEntity);
}
