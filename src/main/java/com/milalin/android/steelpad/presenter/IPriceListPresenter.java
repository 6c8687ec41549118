/*
 * Paged quote summary per breed id, plus a banner.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 报价汇总列表：报价文章、广告
 */
public interface IPriceListPresenter {
    void loadPriceList(String breedId, int page);

    void loadBanner(String type, String id);

    void cancelRequests();
}
