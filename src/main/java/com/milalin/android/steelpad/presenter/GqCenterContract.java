/*
 * Paged supply-and-demand lists with breed, province, city and search filters. The channel variant
 * adds channelId and breedName, and city comes after page in both.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 供求列表(普通或按栏目)及其广告
 */
public interface GqCenterContract {
    void loadGqList(String supplyType, String breedId, String province, String searchString, int page, String city);

    void loadGqListByChannel(String channelId, String breedName, String supplyType, String breedId, String province, String searchString, int page, String city);

    void loadBanner(String type, String id);

    void cancelRequests();
}
