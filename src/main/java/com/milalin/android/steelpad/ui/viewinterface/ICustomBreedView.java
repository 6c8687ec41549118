/*
 * Extends IBaseView with loadQuery for a QueryEntity and data-free create and delete signals.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.QueryEntity;

public interface ICustomBreedView extends IBaseView {
    void loadQuery(QueryEntity queryEntity);

    void createSuccess();

    void deleteSuccess();
}
