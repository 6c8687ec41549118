/*
 * Sends a reply to thread tid; rids is one string carrying the replied ids.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 社区跟帖回复
 */
public interface ICommunityMessageReplyPresenter {
    void sendReply(String tid, String content, String rids);

    void cancel();
}
