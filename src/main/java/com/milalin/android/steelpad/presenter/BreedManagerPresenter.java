/*
 * Breed subscription management. batchSubscribe takes all breed ids in one string, kept in the
 * order the caller wants saved.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 定制品种：未定制的品种、已定制的品种、定制一个品种、按顺序保存已定制的品种
 */
public interface BreedManagerPresenter {
    void loadUnsubscribed();

    void loadSubscribed();

    void subscribe(String breedId, String breed);

    void batchSubscribe(String breedIds);

    void cancelRequests();
}
