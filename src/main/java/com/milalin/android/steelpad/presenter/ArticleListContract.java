/*
 * Paged channel articles and title searches, plus picture and banner loads. The page number is an
 * int in both paged methods.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 文章列表：频道文章、搜索、资讯图、广告
 */
public interface ArticleListContract {
    void loadArticles(String channelId, int pageNo);

    void searchArticles(String title, String channelId, int page);

    void loadXpic();

    void loadBanner(String type, String id);

    void cancel();
}
