/*
 * Daily detail page: price-index chart, market notes, quality dealers and recommended dealers,
 * each keyed by its own id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 当日详情：价格指数、行情说明、优质商户、推荐商户
 */
public interface DealersPresenter {
    void loadChart(String mcode);

    void loadArticles(String tId, String mId, String code);

    void loadDealers(String marketId);

    void loadDealerRecomds(String tableId);

    void cancelRequests();
}
