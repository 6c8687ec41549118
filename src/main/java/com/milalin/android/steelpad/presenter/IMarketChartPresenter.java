/*
 * Loads the price trend chart of one market id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 价格走势图
 */
public interface IMarketChartPresenter {
    void loadChart(String marketId);

    void cancelRequests();
}
