/*
 * Single-callback contract over IBaseView delivering a QueryTopicPageEntity for a topic page.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.QueryTopicPageEntity;

public interface IQueryTopicPageView extends IBaseView{
    void queryTopicPage(QueryTopicPageEntity bean);
}
