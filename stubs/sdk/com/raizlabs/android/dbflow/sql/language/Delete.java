/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served:
 * deleting rows.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Delete {

    /** Deletes every row of the table of the given row class. */
    public static <TModel> void table(Class<TModel> table) {
        // Takes no conditions, so all rows go; DBFlow's table() also accepts conditions.
        FlowManager.getWritableDatabaseForTable(table).execSQL("DELETE FROM "
                + QueryBuilder.quoteIfNeeded(FlowManager.getModelAdapter(table).getTableName()));
    }
}
