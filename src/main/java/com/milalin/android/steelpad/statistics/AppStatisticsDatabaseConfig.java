package com.milalin.android.steelpad.statistics;

public class AppStatisticsDatabaseConfig {

    // DB database 的名字 DB 的db 版本
    public static final String DATABASE_NAME = "AppStatisticsDatabase";
    /**
     * Changing the database schema without changing this number leaves existing installs on the
     * old layout.
     */
    public static final int VERSION = 1;
}
