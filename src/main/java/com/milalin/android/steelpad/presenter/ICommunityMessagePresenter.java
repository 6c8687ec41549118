/*
 * Paged community message replies; cancel stops the load.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 社区消息列表
 */
public interface ICommunityMessagePresenter {
    void loadReplies(int pageNum);

    void cancel();
}
