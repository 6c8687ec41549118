/*
 * Breed page: all breeds with subscription state, ads, and subscribing or unsubscribing.
 * deleteBreed takes a subscription id, not a breed id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 品种页：全部品种及定制状态、广告、定制与取消定制品种
 */
public interface BreedBelowPresenter {
    void loadBreedBelow();

    void loadAdv(String type, String id);

    void createBreed(String breedId, String breed);

    void deleteBreed(String subId, String breed);

    void cancelRequests();
}
