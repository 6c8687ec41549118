/*
 * Supply-and-demand breeds: the full list, one channel's breeds, publish records, and clearing
 * records by type, source and channel.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 供求品种列表、发布品种记录和清除记录
 */
public interface GqBreedContract {
    void getBreeds();

    void getSingleBreed(String channelid);

    void getGqPublishBreedLogs();

    void cleanBreedCache(String type, String source, String channelid);

    void cancelRequests();
}
