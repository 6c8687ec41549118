/*
 * Callback contract for a screen that receives a loaded YellowMemberDetailEntity for display.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.YellowMemberDetailEntity;

public interface IYellowMemberDetailView extends IBaseView {
    void getYellowMemberDetail(YellowMemberDetailEntity member);
}
