/*
 * SMS packages: paged recommended, searched and per-breed lists, subscribing and unsubscribing by
 * package id, and a banner by category.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 短信套餐：推荐、搜索、按品种、订制、退订、广告
 */
public interface IMessagePresenter {
    void loadRecommendSms(int page);

    void searchSms(String keywords, int page);

    void subscribe(String packId);

    void unsubscribe(String packId);

    void loadBreedMessages(String breedId, int page);

    void fetchBanner(String type, String categoryId);

    void cancelRequests();
}
