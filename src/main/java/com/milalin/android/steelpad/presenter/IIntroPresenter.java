/*
 * Splash screen: load the splash banner, and log in automatically with stored credentials and
 * device details.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 开屏页的请求：开屏广告和自动登录。
 */
public interface IIntroPresenter {
    void loadBanner(String type, String cityName);

    /**
     * padMachineInfo comes before padSoftVersion here, the reverse of AccounterPresenter.login.
     */
    void login(String pass, String tel, String padPushToken, String padCId, String padMachineInfo, String padSoftVersion);

    void cancelRequests();
}
