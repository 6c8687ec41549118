/*
 * Cities for a breed when choosing a quote, and clearing that breed's city records.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 行情按品种选择城市：城市列表及清除城市浏览记录
 */
public interface CityListContract {
    void loadCitiesByBreed(String breedId);

    void clearCities(String breedId);

    void cancelRequests();
}
