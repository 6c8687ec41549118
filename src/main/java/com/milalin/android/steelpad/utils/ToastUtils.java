/*
 * Shows short toasts through one shared instance, and does nothing when there is no context or no
 * text.
 */
package com.milalin.android.steelpad.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    /** A short toast; an empty message shows nothing. */
    public void show(Context context, String message) {
        if (context == null || StringUtils.isEmpty(message)) {
            return;
        }
        // The application context is passed, so the toast keeps no reference to the calling
        // activity.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
