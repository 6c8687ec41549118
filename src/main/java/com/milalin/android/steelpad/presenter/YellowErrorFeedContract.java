/*
 * Declares submitting an error report about one member listing, plus cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 黄页报错
 */
public interface YellowErrorFeedContract {
    void submitErrorFeed(String memberId, String memberName, String types);

    void cancel();
}
