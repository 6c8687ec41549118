/*
 * Loads the points-exchange record list by int page.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 积分兑换记录
 */
public interface IExchangePresenter {
    void loadList(int page);

    void cancel();
}
