/*
 * Declares loading subscriptions, fetching a banner, unsubscribing by packId, and request
 * cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 我的短信：订阅列表、广告、退订
 */
public interface SubscriptionPresenter {
    void loadSubscribers();

    void fetchBanner(String type, String categoryId);

    void unsubscribe(String packId);

    void cancelRequests();
}
