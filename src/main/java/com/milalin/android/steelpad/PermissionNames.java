/*
 * Holds string constants for permission names, grouped in the nested PushPermissions class; most
 * of them begin with the application package name.
 */
package com.milalin.android.steelpad;

public final class PermissionNames {
    public static final class PushPermissions {
        public static final String C2D_MESSAGE = "com.milalin.android.steelpad.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE =
            "com.milalin.android.steelpad.permission.JPUSH_MESSAGE";
        public static final String PUSH_MESSAGE =
            "com.milalin.android.steelpad.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE =
            "com.milalin.android.steelpad.permission.MIPUSH_RECEIVE";
        public static final String GETUI_SERVICE =
            "getui.permission.GetuiService.com.milalin.android.steelpad";
    }
}
