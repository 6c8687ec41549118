/*
 * Stands in for what DBFlow's annotation processor writes from the app's database and table
 * classes (the annotations did not survive in the first commit): the app's one database,
 * AppStatisticsDatabaseConfig, holding the one table of AppStatisticsAdapter.
 */
package com.raizlabs.android.dbflow.config;

import com.milalin.android.steelpad.statistics.AppStatisticsAdapter;
import com.milalin.android.steelpad.statistics.AppStatisticsDatabaseConfig;

import java.util.ArrayList;
import java.util.List;

final class GeneratedDatabaseHolder {

    static List<DatabaseDefinition> databases() {
        DatabaseDefinition statistics = new DatabaseDefinition(AppStatisticsDatabaseConfig.DATABASE_NAME,
                AppStatisticsDatabaseConfig.VERSION);
        statistics.addModelAdapter(new AppStatisticsAdapter(statistics));
        List<DatabaseDefinition> databases = new ArrayList<>();
        databases.add(statistics);
        return databases;
    }
}
