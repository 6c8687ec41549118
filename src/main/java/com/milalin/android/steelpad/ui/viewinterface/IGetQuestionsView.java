/*
 * Callback contract over IBaseView delivering a questions entity, plus a bare BaseEntity as the
 * result of loadSaveFeed.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.QuestionsEntity;

public interface IGetQuestionsView extends IBaseView{
    void getQuestions(QuestionsEntity bean);
    void loadSaveFeed(BaseEntity bean);
}
