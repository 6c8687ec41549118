/*
 * Paged list of the user's replies, and deletion of one reply by id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 我的社区：我的回帖列表及删除
 */
public interface CommunityReplyPresenter {
    void loadReplies(int page);

    void deleteReply(String id);

    void cancelRequests();
}
