/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served.
 * init opens (and on first use creates) every database the app declares, and finds the database
 * and the model adapter of a table class.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class FlowManager {

    private static FlowConfig config;
    private static List<DatabaseDefinition> databases = new ArrayList<>();

    public static synchronized void init(FlowConfig flowConfig) {
        for (DatabaseDefinition database : databases) {
            database.close();
        }
        config = flowConfig;
        databases = GeneratedDatabaseHolder.databases();
        // Always opens every database now, while DBFlow does so only when its config asks for it.
        for (DatabaseDefinition database : databases) {
            database.getWritableDatabase();
        }
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return config.getContext();
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        for (DatabaseDefinition database : databases) {
            if (database.getModelAdapterForTable(table) != null) {
                return database;
            }
        }
        // DBFlow throws its InvalidDBConfiguration here instead.
        throw new IllegalArgumentException("No database holds the table of " + table.getName()
                + "; was FlowManager.init called?");
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
