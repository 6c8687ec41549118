/*
 * Community home: forum notices, daily sign-in and banner loading. Cancelling is done through
 * cancel.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 社区首页：论坛消息提醒、签到、广告横幅
 */
public interface CommunityHomePresenter {
    void loadNotice();

    void signIn();

    void loadBanner(String type, String moduleId);

    void cancel();
}
