/*
 * Declares loading the channel list, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 搜搜：频道列表
 */
public interface SousouPresenter {
    void loadChannels();

    void cancelRequests();
}
