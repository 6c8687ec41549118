/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served: the
 * SELECT part of a query.
 */
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<TModel>(this, table);
    }
}
