/*
 * Base contract for the view interfaces beside it: progress, loading, empty and error display,
 * toasts and a notice dialog. It also has getters for a Context, user id, device and network
 * details, a requestData hook and a login check.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import android.content.Context;

public interface IBaseView {

    public  void showProgress();

    public  void hideProgress();

    public  void toToast(String toast);

    public  void showFailedError(String s);

    public  void showEmpty();

    public  void showEmpty(String tip,int resId);

    public  void hideEmpty();

    public  void showLoading();

    public  void showNetError();

    public  Context getCtx();

    public  void requestData(int requestCode);

    public  String getCurrentUserId();

    public  String getIp();

    public  String getMachineCode();

    public  String getScreenSize();

    public  String getNetWork();

    public  String getOperator();

    public  void hideLoading();

    public void showNoticeDialog(String message);

    public boolean checkLogin();

}
