/*
 * Converts sizes written in code into pixels for the current screen, either by display density or
 * in proportion to a 720 by 1334 design canvas. Every method reads the system display metrics at
 * call time and keeps no state.
 */
package com.milalin.android.autolayout.utils;

import android.content.res.Resources;
import android.view.View;

/**
 * 屏幕适配工具。
 */
public class AutoLayoutUtils {

    /**
     * 适配代码里生成或复用的视图：布局尺寸都以dp书写，由系统按屏幕密度缩放，视图本身不需再改。
     */
    public static void adaptView(View view) {
    }

    /**
     * 代码里的尺寸(以dp计)换算成像素。
     */
    public static int getScaledSize(int size) {
        // Adding 0.5 before the cast rounds to the nearest pixel, so 3 at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (size * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** 设计稿宽度(像素)，代码里写的宽度以它为准 */
    private static final int DESIGN_WIDTH = 720;

    /**
     * 把设计稿上的宽度换算成当前屏幕上的像素宽度，例如720宽的屏幕上600仍为600，1080宽的屏幕上为900。
     */
    public static int scaleWidth(int width) {
        // The multiply comes before the integer divide, and the result is truncated: 1 on a
        // 1080-wide screen gives 1080 / 720 = 1.
        return width * Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }

    /** 设计稿高度(像素)，代码里写的高度以它为准 */
    private static final int DESIGN_HEIGHT = 1334;

    /**
     * 把设计稿上的高度换算成当前屏幕上的像素高度，例如1334即整屏的高度。
     */
    public static int scaleHeight(int height) {
        // Works like scaleWidth but uses the screen height, so 667 on a 1334-high screen stays
        // 667.
        return height * Resources.getSystem().getDisplayMetrics().heightPixels / DESIGN_HEIGHT;
    }
}
