/*
 * Single-callback contract over IBaseView delivering a VerifyOrderEntity as the pay result.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.VerifyOrderEntity;

public interface IPayResultView extends IBaseView {
    void loadPayResut(VerifyOrderEntity bean);
}
