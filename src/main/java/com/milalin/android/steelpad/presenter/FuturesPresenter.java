/*
 * Futures: channel tabs, research tabs, exchange quotes by type, and one contract's detail by
 * code.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 期货：频道、期货研究频道、交易所行情、合约详情
 */
public interface FuturesPresenter {
    void loadFuturesTab();

    void loadResearchTab();

    void loadFuturesMarket(String type);

    void loadFuturesDetail(String code);

    void cancelRequests();
}
