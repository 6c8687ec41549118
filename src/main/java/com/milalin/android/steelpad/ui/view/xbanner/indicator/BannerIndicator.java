/*
 * Supplies dot colours for a banner's page indicator: opaque white for the current page,
 * translucent white for the rest.
 */
package com.milalin.android.steelpad.ui.view.xbanner.indicator;

/**
 * 轮播底部圆点的样式：当前页白色，其它页半透明白色。
 */
public class BannerIndicator {

    public int getSelectedColor() {
        return 0xFFFFFFFF;
    }

    public int getNormalColor() {
        return 0x88FFFFFF;
    }
}
