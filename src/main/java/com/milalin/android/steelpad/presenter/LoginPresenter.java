/*
 * Sends account requests and routes each answer to the matching view callback. login builds its
 * own map with device and network details and keeps its call in loginCall. The other five
 * operations start from commonParams and go through send, which stores the call in the shared
 * accountCall and uses an int code to choose the success callback. Progress is shown before each
 * request is sent. A cancelled call returns early in onFailure, so cancelling neither hides
 * progress nor shows an error.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.LoginEntity;
import com.milalin.android.steelpad.ui.viewinterface.IAccounterView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账户请求：每个请求先显示进度，返回后隐藏进度，成功交给对应的回调，失败交给showFailedError。
 */
public class LoginPresenter extends BasePresenter implements AccounterPresenter {

    /**
     * Codes given to send and switched on in its callback. They only need to be distinct, and a
     * new operation needs both a constant and a case.
     */
    private static final int VALIDATE_CODE = 0;
    private static final int CHECK_CODE = 1;
    private static final int REGISTER = 2;
    private static final int GET_PASSWORD = 3;
    private static final int UPDATE_PASSWORD = 4;

    private IAccounterView accounterView;
    /**
     * login and the send-based calls have separate handles, so a validate-code request never
     * replaces a pending login. The five send-based operations share accountCall, so starting one
     * replaces the handle of any still pending.
     */
    private Call<LoginEntity> loginCall;
    private Call<BaseEntity> accountCall;

    public LoginPresenter(IAccounterView view) {
        super(view);
        this.accounterView = view;
    }

    @Override
    public void login(String password, String cellphone, String padPushToken, String padCId, String padSoftVersion,
                      String padMachineInfo) {
        accounterView.showProgress();
        Map<String, String> params = new ArrayMap<>();
        params.put("password", password);
        params.put("cellphone", cellphone);
        params.put("padPushToken", padPushToken);
        params.put("padCId", padCId);
        params.put("padMachineInfo", padMachineInfo);
        params.put("padSoftVersion", padSoftVersion);
        // A fixed OS type is sent with every login. The device id goes under padMachineCode here
        // but under machineCode in commonParams.
        params.put("padOstype", "1");
        params.put("padMachineCode", accounterView.getMachineCode());
        params.put("userId", accounterView.getCurrentUserId());
        params.put("ip", accounterView.getIp());
        params.put("operator", accounterView.getOperator());
        params.put("network", accounterView.getNetWork());
        params.put("screenSize", accounterView.getScreenSize());
        loginCall = RetrofitClient.create(SteelPadApi.class).loginPad(params);
        loginCall.enqueue(new Callback<LoginEntity>() {
            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                accounterView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    accounterView.login(response.body());
                } else {
                    accounterView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<LoginEntity> call, Throwable t) {
                // Cancellation via cancelRequests arrives here; returning first skips both
                // hideProgress and the error message, so the progress indicator is left as it was.
                if (call.isCanceled()) {
                    return;
                }
                accounterView.hideProgress();
                accounterView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void requestValidateCode(String sign) {
        // Each send-based request starts from userId and machineCode. Later puts add to this map,
        // and a put with either key would replace the common value.
        Map<String, String> params = commonParams();
        params.put("sign", sign);
        send(RetrofitClient.create(SteelPadApi.class).getValidateCode(params), VALIDATE_CODE);
    }

    @Override
    public void checkValidateCode(String cellphone, String validateCode) {
        Map<String, String> params = commonParams();
        params.put("cellphone", cellphone);
        params.put("validateCode", validateCode);
        send(RetrofitClient.create(SteelPadApi.class).checkValidateCode(params), CHECK_CODE);
    }

    @Override
    public void register(String cellphone, String validateCode, String name, String password) {
        Map<String, String> params = commonParams();
        params.put("cellphone", cellphone);
        params.put("validateCode", validateCode);
        params.put("name", name);
        params.put("password", password);
        send(RetrofitClient.create(SteelPadApi.class).registerUser(params), REGISTER);
    }

    @Override
    public void retrievePassword(String cellphone, String captchaSn, String validateCode) {
        Map<String, String> params = commonParams();
        params.put("cellphone", cellphone);
        params.put("captchaSn", captchaSn);
        params.put("validateCode", validateCode);
        send(RetrofitClient.create(SteelPadApi.class).getPasswordCode(params), GET_PASSWORD);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword) {
        Map<String, String> params = commonParams();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        send(RetrofitClient.create(SteelPadApi.class).updatePassword(params), UPDATE_PASSWORD);
    }

    /**
     * Builds a new map on every call, so parameters from one request never carry into the next.
     */
    private Map<String, String> commonParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", accounterView.getCurrentUserId());
        params.put("machineCode", accounterView.getMachineCode());
        return params;
    }

    /** 发出请求，成功时按what交给对应的回调 */
    private void send(Call<BaseEntity> call, final int what) {
        // Shows progress here rather than in each caller, so all five operations behave alike. The
        // handle is stored before enqueue, so cancelRequests can reach it at once.
        accounterView.showProgress();
        accountCall = call;
        accountCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                accounterView.hideProgress();
                // Failure is checked first and returns, so the switch below runs only for
                // successful answers.
                if (!PhoneUtils.isSuccess(response.code(), response.body())) {
                    accounterView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                    return;
                }
                // what was fixed when the call was sent. For example, register passes REGISTER
                // (2), so its success goes to accounterView.register. An unmatched code hides
                // progress and then does nothing.
                switch (what) {
                    case VALIDATE_CODE:
                        accounterView.getValidateCode(response.body());
                        break;
                    case CHECK_CODE:
                        accounterView.checkValidateCode(response.body());
                        break;
                    case REGISTER:
                        accounterView.register(response.body());
                        break;
                    case GET_PASSWORD:
                        accounterView.getPassword(response.body());
                        break;
                    case UPDATE_PASSWORD:
                        accounterView.updatePassword(response.body());
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // Same silent-cancel rule as in login.
                if (call.isCanceled()) {
                    return;
                }
                accounterView.hideProgress();
                accounterView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Either handle is null if its request never ran. Only the latest send-based call can be
        // reached through accountCall.
        if (loginCall != null) {
            loginCall.cancel();
        }
        if (accountCall != null) {
            accountCall.cancel();
        }
    }
}
