/*
 * Declares logout, version checking by market type, and request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 设置：退出登录、检查更新
 */
public interface SettingPresenter {
    void logout();

    void checkVersion(String marketType);

    void cancelRequests();
}
