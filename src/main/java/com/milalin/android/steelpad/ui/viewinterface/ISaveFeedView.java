/*
 * Single-callback contract over IBaseView; loadSaveFeed receives a bare BaseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;

public interface ISaveFeedView extends IBaseView{
    void loadSaveFeed(BaseEntity bean);
}
