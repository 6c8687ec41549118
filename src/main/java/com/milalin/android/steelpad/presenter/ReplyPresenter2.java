/*
 * Declares paged loading of replies for one commented object, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 评论列表：按评论对象分页取评论
 */
public interface ReplyPresenter2 {
    void queryReplies(String objectType, String objectId, int currentPage);

    void cancelRequests();
}
