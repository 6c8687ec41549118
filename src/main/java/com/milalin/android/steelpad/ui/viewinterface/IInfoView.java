/*
 * Single-callback contract over IBaseView delivering a GetChannelEntity for building tabs.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetChannelEntity;

public interface IInfoView extends IBaseView{
    void loadTab(GetChannelEntity bean);
}
