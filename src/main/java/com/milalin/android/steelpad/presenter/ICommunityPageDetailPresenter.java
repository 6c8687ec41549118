/*
 * Thread detail: paged replies for a thread id, and adding or removing a favorite.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 帖子详情：跟帖分页、收藏与取消收藏
 */
public interface ICommunityPageDetailPresenter {
    void loadReplyPage(String tid, int pageNum);

    void addFavorite(String type, String id, String title);

    void removeFavorite(String id);

    void cancel();
}
