/*
 * Main screen requests: bottom ad by type, id and market type, and bottom icons.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 主页面的请求：版本、底部广告和底部图标。
 */
public interface HomePresenter {
    void loadBottomAdv(String type, String id, String marketType);

    void loadBottomIco();

    void cancelRequests();
}
