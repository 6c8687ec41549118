/*
 * Loads a publisher's page by creator id, member id, page and source.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 发布人主页
 */
public interface IGqMainPagePresenter {
    void loadGqMainPage(String gqCreateId, String memberId, int page, String source);

    void cancelRequests();
}
