/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served: the
 * FROM part of a query.
 */
package com.raizlabs.android.dbflow.sql.language;

public class From<TModel> {

    final Select select;
    final Class<TModel> table;

    From(Select select, Class<TModel> table) {
        this.select = select;
        this.table = table;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<TModel>(this, conditions);
    }
}
