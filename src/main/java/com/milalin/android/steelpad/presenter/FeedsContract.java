/*
 * Loads the feedback list and a banner by type and id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 意见反馈列表和广告
 */
public interface FeedsContract {
    void getFeeds();

    void getBanner(String type, String id);

    void cancelRequests();
}
