/*
 * Fetches one exchange record by id and hands it to the details view. loadDetails shows the
 * loading state and sends the id, the user id and the machine code through SteelPadApi. On reply
 * it hides the loading state, then delivers either the parsed entity or an error text. The single
 * pending call is stored so cancel can stop it.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetExchangeDetailsEntity;
import com.milalin.android.steelpad.presenter.IExchangeDetailsPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IExchangeDetailsView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc : 交换详情实现类
 */

public class ExchangeDetailsPresenter extends BasePresenter implements IExchangeDetailsPresenter {

    private IExchangeDetailsView detailsView = null;
    /**
     * Replaced on every loadDetails call, so cancel affects only the last request started.
     */
    private Call<GetExchangeDetailsEntity> detailsCall = null;

    public ExchangeDetailsPresenter(IExchangeDetailsView view) {
        super(view);
        this.detailsView = view;
    }

    @Override
    public void loadDetails(String id) {
        detailsView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("userId", detailsView.getCurrentUserId());
        map.put("machineCode", detailsView.getMachineCode());
        detailsCall = RetrofitClient.create(SteelPadApi.class).getExchangeDetail(map);
        detailsCall.enqueue(new Callback<GetExchangeDetailsEntity>() {
            @Override
            public void onResponse(Call<GetExchangeDetailsEntity> call, Response<GetExchangeDetailsEntity> response) {
                detailsView.hideLoading();
                // Non-2xx responses arrive here too, not in onFailure, with a null body that the
                // helper receives alongside the code.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    detailsView.loadDetails(response.body());
                } else {
                    detailsView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetExchangeDetailsEntity> call, Throwable t) {
                detailsView.hideLoading();
                // Receives the exception message of a network failure or of a cancellation.
                detailsView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        if (detailsCall != null) detailsCall.cancel();
    }
}
