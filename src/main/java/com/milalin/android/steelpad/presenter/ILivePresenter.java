/*
 * Live news: banner, initial data, sub-channels, paged articles of a channel, and search within a
 * channel. Page positions are ints.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 快讯：广告、子频道、频道文章、搜索
 */
public interface ILivePresenter {
    void loadBanner(String type, String cityName);

    void loadData();

    void loadChannel(String channelId);

    void loadArticles(String channelId, int pagePosition);

    void searchArticles(String channelId, int pagePosition, String searchContent);

    void cancelRequests();
}
