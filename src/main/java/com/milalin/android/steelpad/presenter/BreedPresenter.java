/*
 * Breed choice for quotes: children of a parent breed, the full breed tree, browse records, and
 * clearing them.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 行情选择品种：按上级品种取品种、三级品种树、品种浏览记录及清除记录
 */
public interface BreedPresenter {
    void loadBreedByParentId(String breedId);

    void loadBreedList();

    void loadBreedLogs();

    void cleanBreedCache();

    void cancelRequests();
}
