/*
 * Paged list of the user's own threads, and deletion of one by id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 我的社区：我的帖子列表及删除
 */
public interface IMyCommunityForumPagePresenter {
    void loadForumThreads(int page);

    void deleteForumThread(String id);

    void cancelRequests();
}
