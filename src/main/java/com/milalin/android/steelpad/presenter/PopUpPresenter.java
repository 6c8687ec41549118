/*
 * Fetches the pop-up for a given type for IGetPopUpView through a single cancellable Retrofit
 * call. The loading indicator is hidden before the reply is passed to getPopUp or to
 * showFailedError.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.PopUpEntity;
import com.milalin.android.steelpad.presenter.PopUpContract;
import com.milalin.android.steelpad.ui.viewinterface.IGetPopUpView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopUpPresenter extends BasePresenter implements PopUpContract{
    /**
     * Holds the latest pop-up call: a second getPopUp replaces it, so cancelRequests reaches only
     * the newest request.
     */
    private Call<PopUpEntity> popUpCall;
    private IGetPopUpView view;

    public PopUpPresenter(IGetPopUpView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void getPopUp(String type) {
        view.showLoading();
        Map<String,String> map = new ArrayMap<>();
        // Only the type is sent. Unlike the other requests in this package, no user id or machine
        // code is added.
        map.put("type",type);
        popUpCall = RetrofitClient.create(SteelPadApi.class).getPopUp(map);
        popUpCall.enqueue(new Callback<PopUpEntity>() {
            @Override
            public void onResponse(Call<PopUpEntity> call, Response<PopUpEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    view.getPopUp(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));

                }
            }

            @Override
            public void onFailure(Call<PopUpEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());

            }
        });
    }

    @Override
    public void cancelRequests() {
        if (popUpCall != null){
            popUpCall.cancel();
        }
    }
}
