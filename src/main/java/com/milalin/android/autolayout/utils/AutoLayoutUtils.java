package com.milalin.android.autolayout.utils;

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
}
