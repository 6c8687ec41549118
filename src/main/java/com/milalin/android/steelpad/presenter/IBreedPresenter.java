/*
 * Loads every breed that can be bought when opening service online.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 在线开通时可购买的全部品种
 */
public interface IBreedPresenter {
    void loadBreeds();

    void cancelRequests();
}
