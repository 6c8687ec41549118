/*
 * Online payment: finance types, a breed by business type, and a unified order. Every amount is
 * passed as a string.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 在线支付：交易类别、品种、统一下单
 */
public interface IOnlinePayPresenter {
    void loadFinanceTypes();

    void loadBreed(String breedId, String businessTypeId);

    void getUnifiedOrder(String deviceInfo, String attach, String totalFee, String payFee, String score, String coupon, String payType);

    void cancelRequests();
}
