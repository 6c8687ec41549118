/*
 * Checks a payment by its out trade number.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 支付结果：按商户订单号校验订单
 */
public interface IPayResultPresenter {
    void loadPayResult(String outTradeNO);

    void cancelRequests();
}
