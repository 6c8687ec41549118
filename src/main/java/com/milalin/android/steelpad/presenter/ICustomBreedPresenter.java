/*
 * Custom breeds: query breeds with their state, subscribe by id and name, and unsubscribe by
 * subscription id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 定制品种：查询品种及定制状态、定制、取消定制
 */
public interface ICustomBreedPresenter {
    void queryBreed();

    void createBreed(String breedId, String breed);

    void deleteBreed(String subId);

    void cancel();
}
