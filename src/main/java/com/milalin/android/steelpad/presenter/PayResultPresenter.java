/*
 * Verifies a payment by its trade number. loadPayResult sends that number with the user id and
 * machine code, and keeps the loading indicator shown until the asynchronous Retrofit call ends.
 * It then gives the view either the verified order or an error message. cancelRequests stops the
 * most recent verification if one was started.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.VerifyOrderEntity;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.IPayResultPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IPayResultView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayResultPresenter extends BasePresenter implements IPayResultPresenter {
    private IPayResultView view;
    private Call<VerifyOrderEntity> verifyOrderCall;
    public PayResultPresenter(IPayResultView view) {
        super(view);
        this.view=view;
    }

    @Override
    public void loadPayResult(String outTradeNO) {
        view.showLoading();
        Map<String,String> params=new ArrayMap<String, String>();
        // The parameter key is sent with exactly the spelling outTradeNO; changing its case
        // changes the name the request carries.
        params.put("outTradeNO",outTradeNO);
        params.put("userId",view.getCurrentUserId());
        params.put("machineCode",view.getMachineCode());
        verifyOrderCall = RetrofitClient.create(SteelPadApi.class).verifyOrder(params);
        verifyOrderCall.enqueue(new Callback<VerifyOrderEntity>() {
            @Override
            public void onResponse(Call<VerifyOrderEntity> call, Response<VerifyOrderEntity> response) {
                view.hideLoading();
                // A verification counts only when PhoneUtils.isSuccess accepts both the HTTP code
                // and the body.
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    view.loadPayResut(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<VerifyOrderEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (verifyOrderCall!=null){
            // A cancelled call still reaches onFailure, which hides the indicator and shows the
            // throwable's message.
            verifyOrderCall.cancel();
        }
    }
}
