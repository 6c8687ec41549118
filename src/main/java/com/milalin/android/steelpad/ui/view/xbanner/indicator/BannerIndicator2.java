/*
 * Overrides the dot colours with a blue for the current page and a light grey for the others.
 */
package com.milalin.android.steelpad.ui.view.xbanner.indicator;

/**
 * 引导页圆点的样式：当前页蓝色，其它页浅灰。
 */
public class BannerIndicator2 extends BannerIndicator {

    @Override
    public int getSelectedColor() {
        return 0xFF1E6FD9;
    }

    @Override
    public int getNormalColor() {
        return 0xFFCCCCCC;
    }
}
