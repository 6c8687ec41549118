/*
 * Breed home page: tabs for a breed id, banners, the futures ticker, and paged articles of one
 * channel.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 品种首页：菜单和文章栏目、广告、期货行情滚动条、栏目文章
 */
public interface BreedHomePresenter {
    void loadTabs(String breedId);

    void loadBanners(String type, String id);

    void loadFuturesNcp();

    void loadArticles(String channelId, int page);

    void cancelRequests();
}
