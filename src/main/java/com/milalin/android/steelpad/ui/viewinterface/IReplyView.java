/*
 * Single-callback contract over IBaseView delivering a QueryReplyPageEntity as list data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.QueryReplyPageEntity;

public interface IReplyView extends IBaseView{
    void loadListData(QueryReplyPageEntity bean);
}
