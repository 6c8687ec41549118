/*
 * Reads display sizes from the Resources' DisplayMetrics. There is one shared instance with no
 * state.
 */
package com.milalin.android.steelpad.utils;

import android.content.Context;

public class ScreenUtils {

    private static final ScreenUtils INSTANCE = new ScreenUtils();

    private ScreenUtils() {
    }

    public static ScreenUtils getInstance() {
        return INSTANCE;
    }

    /** Screen width in pixels. */
    public int getScreenWidth(Context context) {
        // Follows the current orientation, so width and height swap when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Status bar height in pixels, 0 when the system does not say. */
    public int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; getIdentifier gives 0 when
        // there is none, so 0 is returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
