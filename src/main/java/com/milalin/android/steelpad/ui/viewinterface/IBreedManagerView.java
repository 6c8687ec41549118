/*
 * Extends IBaseView with two query callbacks, for unsubscribed and subscribed entities, and two
 * data-free success signals for single and batch create.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BreedSubedEntity;
import com.milalin.android.steelpad.bean.BreedUnsubEntity;

public interface IBreedManagerView extends IBaseView {

    void breedUnsubQuery(BreedUnsubEntity breedUnsubEntity);

    void breedSubedQuery(BreedSubedEntity breedSubedEntity);

    void breedSubCreateSuccess();

    void breedSubBatchCreateSuccess();
}
