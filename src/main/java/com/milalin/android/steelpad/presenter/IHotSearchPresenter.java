/*
 * Loads the hot search words for articles.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 文章搜索热词
 */
public interface IHotSearchPresenter {
    void loadHotSearch();

    void cancelRequests();
}
