/*
 * Single-callback contract over IBaseView delivering a QueryMeetingPageEntity as list data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.QueryMeetingPageEntity;

public interface IMeetingView extends IBaseView{
    void loadListData(QueryMeetingPageEntity bean);
}
