/*
 * Declares an empty public class with no fields or methods.
 */
package com.milalin.android.steelpad.analytics;

public class AnalyticsRoot {
}
