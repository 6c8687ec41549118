/*
 * Creates a comment or reply. All nine values are strings, including objectCreateTime, and
 * replyIds is a single string.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 发表评论与回复
 */
public interface ICreateCommentPresenter {
    void createReply(String replyIds, String topicId, String channelId, String objectType, String objectId, String objectTitle, String content, String objectCreateId, String objectCreateTime);

    void cancel();
}
