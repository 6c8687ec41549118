/*
 * Callback contract over IBaseView delivering a BreedKnowledgeEntity and a banner GetAdvEntity to
 * the implementer.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BreedKnowledgeEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;

//钢知识
public interface ISchoolView  extends  IBaseView{
    void  getBreedKnowledgedata(BreedKnowledgeEntity bean);
    void loadBanner(GetAdvEntity bean);
}
