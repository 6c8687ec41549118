/*
 * Loads one points-exchange order's details by id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 积分兑换订单详情
 */
public interface IExchangeDetailsPresenter {
    void loadDetails(String id);

    void cancel();
}
