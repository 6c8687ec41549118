package com.milalin.android.steelpad.ui.view.xbanner.holder.creator;

/**
 * 调用方交给 BaseIndicatorBanner.setHolderCreator 的标记类；页面都由各轮播的 createItemView 生成。
 */
public class BannerHolderCreator {
}
