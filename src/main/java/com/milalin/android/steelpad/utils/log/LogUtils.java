/*
 * Writes messages to Logcat under one tag at four levels. String.valueOf logs a null message as
 * "null" instead of throwing.
 */
package com.milalin.android.steelpad.utils.log;

import android.util.Log;

public class LogUtils {

    /**
     * Filtering Logcat by this tag shows all of these messages.
     */
    private static final String TAG = "steelpad";

    private LogUtils() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
