/*
 * Handles the two server actions on the settings screen, logging out and checking for a new
 * version. Both raise progress on ISetingView and send the user id and machine code. Each keeps
 * its Retrofit Call in a field and enqueues it, then hides progress in every callback before
 * reporting. Success hands the parsed body to settingView.logout or settingView.getVersion; other
 * outcomes go to showFailedError. cancelRequests stops the stored calls.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.VersionEntity;
import com.milalin.android.steelpad.ui.viewinterface.ISetingView;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.SettingPresenter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 设置逻辑
 */
public class SettingPresenterImpl extends BasePresenter implements SettingPresenter {
    /**
     * View receiving both results and all progress and error calls.
     */
    private ISetingView settingView;
    /**
     * Each field is overwritten on its method's next call, so cancelRequests reaches only the
     * latest logout and version request.
     */
    private Call<BaseEntity> logoutCall;
    private Call<VersionEntity> versionCall;

    public SettingPresenterImpl(ISetingView settingView) {
        super(settingView);
        this.settingView = settingView;
    }

    @Override
    public void logout() {
        // Progress is shown before the request and hidden first in both callbacks, on success and
        // on failure.
        settingView.showProgress();

        Map<String, String> params = new ArrayMap<>();
        params.put("userId", settingView.getCurrentUserId());
        params.put("machineCode", settingView.getMachineCode());
        logoutCall = RetrofitClient.create(SteelPadApi.class).logoutPad(params);
        logoutCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                settingView.hideProgress();

                // On success the body is passed to settingView.logout; this presenter takes no
                // other step for a logout.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 退出登录成功
                    settingView.logout(response.body());
                } else {
                    // 退出登录失败
                    settingView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                settingView.hideProgress();
                settingView.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * Follows the same progress pattern as logout.
     */
    @Override
    public void checkVersion(String marketType) {
        settingView.showProgress();

        Map<String, String> params = new ArrayMap<>();
        // clientType is always the fixed "1"; marketType is taken from the caller as given.
        params.put("clientType", "1");
        params.put("userId", settingView.getCurrentUserId());
        params.put("machineCode", settingView.getMachineCode());
        params.put("marketType", marketType);
        versionCall = RetrofitClient.create(SteelPadApi.class).getVersion(params);
        versionCall.enqueue(new Callback<VersionEntity>() {
            @Override
            public void onResponse(Call<VersionEntity> call, Response<VersionEntity> response) {
                settingView.hideProgress();

                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 获取新版本成功
                    settingView.getVersion(response.body());
                } else {
                    // 获取新版本失败
                    settingView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<VersionEntity> call, Throwable t) {
                settingView.hideProgress();
                // getMessage may be null for some failures and is passed on unchanged.
                settingView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Null until the matching method has run once.
        if (logoutCall != null) {
            logoutCall.cancel();
        }
        if (versionCall != null) {
            versionCall.cancel();
        }
    }
}
