/*
 * Fetches the price-adjustment data in one request and hands it to the view. loadFgMarket shows
 * loading, sends userId and machineCode taken from the view, and keeps the call in fgMarketCall.
 * Both callbacks hide loading first, then pass either the body or an error message to the view.
 * cancelRequests cancels only the call stored last.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.FgMarketEntity;
import com.milalin.android.steelpad.ui.viewinterface.IFgMarketView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 资讯调价：一次取回调价文章和行情两组数据
 */
public class FgMarketPresenter extends BasePresenter implements ArticlePriceContract {

    private IFgMarketView fgMarketView;
    /**
     * Holds only the latest call; a second loadFgMarket replaces the handle before the first
     * answer arrives.
     */
    private Call<FgMarketEntity> fgMarketCall;

    public FgMarketPresenter(IFgMarketView view) {
        super(view);
        fgMarketView = view;
    }

    @Override
    public void loadFgMarket() {
        fgMarketView.showLoading();
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", fgMarketView.getCurrentUserId());
        params.put("machineCode", fgMarketView.getMachineCode());
        fgMarketCall = RetrofitClient.create(SteelPadApi.class).getFgMarket(params);
        fgMarketCall.enqueue(new Callback<FgMarketEntity>() {
            @Override
            public void onResponse(Call<FgMarketEntity> call, Response<FgMarketEntity> response) {
                fgMarketView.hideLoading();
                // The HTTP status code and the parsed body both go to PhoneUtils, which decides
                // between the data path and the error path.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    fgMarketView.getFgMarket(response.body());
                } else {
                    fgMarketView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<FgMarketEntity> call, Throwable t) {
                // Retrofit also reports a cancelled call here, so cancelRequests still leads to
                // hideLoading and an error message from the throwable.
                fgMarketView.hideLoading();
                fgMarketView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (fgMarketCall != null) {
            fgMarketCall.cancel();
        }
    }
}
