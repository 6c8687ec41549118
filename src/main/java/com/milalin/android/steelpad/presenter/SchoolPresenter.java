/*
 * Declares loading of breed-knowledge sections and advertisements, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 工具页：品种知识栏目、广告
 */
public interface SchoolPresenter {
    void loadBreedKnowledge();

    void loadAdvertisement(String isPad, String from);

    void cancelRequests();
}
