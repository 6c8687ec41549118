/*
 * Single-callback contract over IBaseView delivering a SouSouChannelEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.SouSouChannelEntity;

public interface ISousouView extends IBaseView {
    void getSouSouChannel(SouSouChannelEntity bean);
}
