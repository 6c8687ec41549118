/*
 * Price-adjustment feed; FgMarketPresenter implements it with a single request.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 资讯调价：调价文章和行情
 */
public interface ArticlePriceContract {
    void loadFgMarket();

    void cancelRequests();
}
