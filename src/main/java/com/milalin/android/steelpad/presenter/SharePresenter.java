/*
 * Declares reporting a completed share with its object and channel, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 分享成功后上报
 */
public interface SharePresenter {
    void share(String shortCompanyName, String objectId, String objectName, String type, String shareChannel);

    void cancelRequests();
}
