/*
 * Fades pages by their distance from the centre of the pager.
 */
package com.milalin.android.steelpad.ui.view.xbanner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 指数轮播的翻页效果：离开的页淡出，进来的页淡入。
 */
public class BreedIndexPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Position 0 is fully opaque, 0.25 gives alpha 0.75, and 1 or beyond on either side is
        // invisible.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
