/*
 * Declares loading the hot search words, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 社区搜索热词
 */
public interface SqSearchPresenter {
    void loadHotSearch();

    void cancelRequests();
}
