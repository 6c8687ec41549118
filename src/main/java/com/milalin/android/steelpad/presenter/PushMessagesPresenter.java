/*
 * Declares paged loading of push messages by type, plus cancellation of pending requests.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 消息通知：系统通知("0")与即时新闻("1")的分页列表
 */
public interface PushMessagesPresenter {
    void queryPushMessages(String type, String page);

    void cancelRequests();
}
