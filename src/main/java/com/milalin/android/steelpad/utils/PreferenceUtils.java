/*
 * Static wrappers over one private SharedPreferences file. Each call opens the file by name, so
 * any Context reaches the same settings, and callers pick their own keys.
 */
package com.milalin.android.steelpad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All app settings live in one SharedPreferences file. Keys are the callers' own strings.
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "com.milalin.android.steelpad";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but a read right after in this process already
        // sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // Reading a key that was stored with another type throws ClassCastException.
        return prefs(context).getString(key, defValue);
    }

    /** A missing key reads as "". */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
