/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served: the
 * start of a query.
 */
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
