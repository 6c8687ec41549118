/*
 * Points mall activities filtered by an isHot string, and auto login for a uid.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 积分商城：活动列表、兑吧免登录
 */
public interface IPointsMallPresenter {
    void loadPointsMall(String isHot);

    void autoLogin(String uid);

    void cancelRequests();
}
