/*
 * Loads questions of a type and saves feedback with content, target object, channel and attached
 * file list.
 */
package com.milalin.android.steelpad.presenter;

import java.util.List;

/**
 * 问答与意见反馈
 */
public interface FeedbackRequester {
    void loadQuestions(String type);

    void saveFeed(String contentType, String objectType, String objectId, String channelId, String content, List<String> files);

    void cancelRequests();
}
