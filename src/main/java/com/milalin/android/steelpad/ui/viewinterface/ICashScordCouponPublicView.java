/*
 * Extends IBaseView with three callbacks that all take a CashScordCouponPublicEntity, so the
 * method called tells the implementer which data arrived.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.CashScordCouponPublicEntity;

public interface ICashScordCouponPublicView extends IBaseView {
    void getPayInpourData(CashScordCouponPublicEntity cashScordCouponPublicEntity);

    void getScoreDetail(CashScordCouponPublicEntity cashScordCouponPublicEntity);

    void getCouponDetail(CashScordCouponPublicEntity cashScordCouponPublicEntity);
}
