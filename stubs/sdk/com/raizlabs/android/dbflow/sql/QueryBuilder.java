/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served:
 * quoting of table and column names.
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Puts a name in backticks unless it is in them already. */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
