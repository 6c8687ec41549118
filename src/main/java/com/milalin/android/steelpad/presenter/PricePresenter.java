/*
 * Quotes: price table filtered by breed, city, table, market, subscription flag, type and deep
 * breed id, plus breed pictures and a banner.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 行情：价格表、品种小图、广告
 */
public interface PricePresenter {
    void queryPrice(String breedId, String breedName, String cityId, String cityName,
                    String tableId, String marketId, String isSub, String type, String deepBreedId);

    void queryXpic(String breedId);

    /**
     * Takes pId before type, unlike most other banner loaders.
     */
    void queryBanner(String pId, String type);

    void cancelRequests();
}
