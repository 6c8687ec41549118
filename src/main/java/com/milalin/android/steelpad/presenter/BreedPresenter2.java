/*
 * Loads the channel list of one breed by breed id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 品种频道页：品种的频道列表
 */
public interface BreedPresenter2 {
    void loadChannels(String breedId);

    void cancelRequests();
}
