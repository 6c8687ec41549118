/*
 * Declares submission of feedback text with optional image files, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

import java.util.List;

/**
 * 提交反馈（文字和图片）
 */
public interface SaveFeedPresenter {
    void saveFeed(String contentType, String objectType, String objectId, String channelId, String content, List<String> files);

    void cancelRequests();
}
