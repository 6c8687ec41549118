/*
 * Paged list of favorited threads, and deletion of one favorite by id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 我的社区：收藏的帖子列表及取消收藏
 */
public interface IMyCommunityFavoritePresenter {
    void loadFavorites(int page);

    void deleteFavorite(String id);

    void cancelRequests();
}
