/*
 * Holds one static flag shared by all code through the class rather than per instance. It starts
 * false and stays as last set, with no synchronization.
 */
package com.milalin.android.steelpad.bean.EBE;

public class EBBreedHomeEntity {

    /**
     * 标题栏是否变色的标志符
     */
    private static boolean changeTitleBarColor = false;

    public static boolean isChangeTitleBarColor() {
        return changeTitleBarColor;
    }

    public static void setChangeTitleBarColor(boolean changeTitleBarColor) {
        EBBreedHomeEntity.changeTitleBarColor = changeTitleBarColor;
    }
}
