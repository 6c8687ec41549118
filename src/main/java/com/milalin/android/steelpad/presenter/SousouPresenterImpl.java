/*
 * Loads the search channel list for the ISousouView screen. loadChannels shows loading and sends
 * the user id and machine code to querySouSouChannels. It keeps the Call so cancelRequests can
 * stop it. Both callbacks hide loading first, then pass the data to getSouSouChannel or the error
 * to showFailedError.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.SouSouChannelEntity;
import com.milalin.android.steelpad.ui.viewinterface.ISousouView;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.SousouPresenter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 搜搜
 */
public class SousouPresenterImpl extends BasePresenter implements SousouPresenter {
    private ISousouView sousouView;
    /**
     * Overwritten on each loadChannels call.
     */
    private Call<SouSouChannelEntity> sousouCall;

    public SousouPresenterImpl(ISousouView sousouView) {
        super(sousouView);
        this.sousouView = sousouView;
    }

    @Override
    public void loadChannels() {
        // Shown before the request; each callback hides it before reporting, so it clears on every
        // outcome.
        sousouView.showLoading();

        Map<String, String> params = new ArrayMap<>();
        params.put("userId", sousouView.getCurrentUserId());
        params.put("machineCode", sousouView.getMachineCode());
        sousouCall = RetrofitClient.create(SteelPadApi.class).querySouSouChannels(params);
        sousouCall.enqueue(new Callback<SouSouChannelEntity>() {

            @Override
            public void onResponse(Call<SouSouChannelEntity> call, Response<SouSouChannelEntity> response) {
                sousouView.hideLoading();
                // Retrofit gives a null body for a non-2xx status, and isSuccess receives it with
                // the code.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 获取搜搜数据成功
                    sousouView.getSouSouChannel(response.body());
                } else {
                    // 获取搜搜数据失败
                    sousouView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }


            }

            @Override
            public void onFailure(Call<SouSouChannelEntity> call, Throwable t) {
                sousouView.hideLoading();
                // getMessage may return null and is passed on unchanged.
                sousouView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Null until loadChannels first runs.
        if (sousouCall != null) {
            sousouCall.cancel();
        }
    }
}
