/*
 * Queries the current user's rights for an IGetUserRightView with one asynchronous SteelPadApi
 * call that carries only the user id, the machine code and a fixed protocolVersion. Loading is
 * shown before the request and hidden in both callbacks. An accepted body goes to getUserRights;
 * otherwise an error message is shown. cancelRequests stops the stored call if one exists.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.UserRightsEntity;
import com.milalin.android.steelpad.presenter.IUserRightsPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IGetUserRightView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//查看权限
public class UserRightsPresenter extends BasePresenter implements IUserRightsPresenter {
    private IGetUserRightView view;
    /**
     * Holds only the latest rights query. Calling loadUserRights again replaces it without
     * cancelling the earlier one.
     */
    private Call<UserRightsEntity> userRightsCall;

    public UserRightsPresenter(IGetUserRightView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadUserRights() {
        view.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();

        map.put("userId",view.getCurrentUserId());
        map.put("machineCode",view.getMachineCode());
        map.put("protocolVersion", "4.5.0");

        userRightsCall = RetrofitClient.create(SteelPadApi.class).queryUserRights(map);
        userRightsCall.enqueue(new Callback<UserRightsEntity>() {
            @Override
            public void onResponse(Call<UserRightsEntity> call, Response<UserRightsEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.getUserRights(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<UserRightsEntity> call, Throwable t) {
                view.hideLoading();
                // Failures, including cancelled calls, show t's message, which may be null.
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (userRightsCall !=null){
            userRightsCall.cancel();
        }

    }
}
