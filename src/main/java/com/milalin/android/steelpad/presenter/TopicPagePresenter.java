/*
 * Declares paged loading of replies addressed to the current user, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 评论回复：回复我的分页列表
 */
public interface TopicPagePresenter {
    void queryTopicPage(String page);

    void cancelRequests();
}
