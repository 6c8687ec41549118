/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served: the
 * WHERE part of a query, and running it.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> {

    private final From<TModel> from;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(From<TModel> from, SQLOperator... conditions) {
        this.from = from;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    /** True when the query's first column of its first row is above 0: for a COUNT, any row matched. */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        StringBuilder query = new StringBuilder("SELECT ").append(from.select.columns)
                .append(" FROM ").append(QueryBuilder.quoteIfNeeded(FlowManager.getModelAdapter(from.table).getTableName()))
                .append(" WHERE ");
        // The condition values reach rawQuery as bound ? arguments, where DBFlow writes each value
        // into the SQL text itself.
        conditions.appendConditionToQuery(query, args);
        FlowCursor cursor = wrapper.rawQuery(query.toString(), args.toArray(new String[0]));
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
