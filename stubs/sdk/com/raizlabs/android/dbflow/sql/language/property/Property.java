/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served: one
 * column of a table, from which conditions on it are made.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final String columnName;

    /** table is the row class the column belongs to; the condition needs only the column's name. */
    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    public Operator<T> eq(T value) {
        return new Operator<T>(columnName, value);
    }
}
