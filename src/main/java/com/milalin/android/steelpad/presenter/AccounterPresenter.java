/*
 * Account requests: login with device details, asking for and checking a validate code,
 * registering, retrieving a password and changing it. cancelRequests stops pending ones.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 账户相关请求：登录、注册验证码、注册、找回密码、修改密码。
 */
public interface AccounterPresenter {
    /**
     * padSoftVersion comes before padMachineInfo here, the reverse of IIntroPresenter.login, so
     * check argument order when calling.
     */
    void login(String password, String cellphone, String padPushToken, String padCId, String padSoftVersion,
               String padMachineInfo);

    void requestValidateCode(String sign);

    void checkValidateCode(String cellphone, String validateCode);

    void register(String cellphone, String validateCode, String name, String password);

    void retrievePassword(String cellphone, String captchaSn, String validateCode);

    void updatePassword(String oldPassword, String newPassword);

    void cancelRequests();
}
