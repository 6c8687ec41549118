/*
 * Single-callback contract over IBaseView whose list data arrives as a bare BaseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;

public interface IMessageView extends IBaseView{
    void loadListData(BaseEntity bean);
}
