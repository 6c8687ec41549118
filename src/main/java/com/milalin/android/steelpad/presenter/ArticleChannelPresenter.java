/*
 * Loads the children of an article channel by channel id; cancel stops loads.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 文章子频道：子频道列表、品种频道子类别
 */
public interface ArticleChannelPresenter {
    void loadChannel(String channelId);

    void loadSubChannel(String channelId);

    void cancel();
}
