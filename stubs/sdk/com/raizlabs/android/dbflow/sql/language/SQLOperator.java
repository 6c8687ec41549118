/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served: a
 * condition of a WHERE clause.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /** Appends the condition to query, with a ? for each value, and adds those values to args. */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
