/*
 * Declares loading the customizable specs for a table and market, creating a customization, and
 * request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 行情定制：可定制的规格及提交定制
 */
public interface SubMarketPresenter {
    void loadSubMarkets(String tableId, String marketId);

    void createSubMarket(String tableId, String name, String unionKey);

    void cancelRequests();
}
