/*
 * Loads the news channel list; cancelRequests stops it.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 资讯频道：频道列表
 */
public interface IChannelPresenter {
    void loadChannels();

    void cancelRequests();
}
