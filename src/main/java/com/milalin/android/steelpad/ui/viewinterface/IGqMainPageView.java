/*
 * Single-callback contract over IBaseView; GqMainPage receives one GqMainPageEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GqMainPageEntity;

public interface IGqMainPageView extends IBaseView {
   void GqMainPage(GqMainPageEntity bean);
}
