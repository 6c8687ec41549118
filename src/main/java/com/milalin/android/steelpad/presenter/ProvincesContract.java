/*
 * Declares the presenter calls for loading provinces and cities, clearing cached city records, and
 * cancelling requests.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 城市列表及清除城市记录
 */
public interface ProvincesContract {
    void getProvinces();

    void getCityList(String isCity, String provinceId);

    void clearCache(String type, String source, String channelid);

    void cancelRequests();
}
