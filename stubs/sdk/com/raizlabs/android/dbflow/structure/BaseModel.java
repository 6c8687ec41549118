/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served: the
 * base of a table's row class. save() writes the row through its table's ModelAdapter.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    /**
     * Updates the row when it exists, inserts it otherwise; true when a row was written.
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        ModelAdapter modelAdapter = FlowManager.getModelAdapter(getClass());
        return modelAdapter.save(this);
    }
}
