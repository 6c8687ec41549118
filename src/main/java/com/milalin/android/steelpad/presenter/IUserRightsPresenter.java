/*
 * Loads the current user's rights list.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 用户权限列表
 */
public interface IUserRightsPresenter {
    void loadUserRights();

    void cancelRequests();
}
