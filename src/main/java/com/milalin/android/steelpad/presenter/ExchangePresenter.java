/*
 * Loads one page of the exchange list for the exchange view. loadList turns the page number into
 * request parameters and starts an asynchronous SteelPadApi query. It then hides the view's
 * loading state and returns either the parsed page or an error text. The call is stored so cancel
 * can abort it.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetExchangeEntity;
import com.milalin.android.steelpad.presenter.IExchangePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IExchangeView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc : 交换列表实现类
 */

public class ExchangePresenter extends BasePresenter implements IExchangePresenter {
    private IExchangeView exchangeView = null;
    private Call<GetExchangeEntity> listCall = null;

    public ExchangePresenter(IExchangeView view) {
        super(view);
        this.exchangeView = view;
    }

    @Override
    public void loadList(int page) {
        exchangeView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        // The int page is sent as text: page 3 becomes "3", requested with a fixed size of "20"
        // entries.
        map.put("page", String.valueOf(page));
        map.put("size", "20");
        map.put("userId", exchangeView.getCurrentUserId());
        map.put("machineCode", exchangeView.getMachineCode());
        // A new request replaces the stored one. If two pages are requested in quick succession,
        // only the later one can be cancelled, and both callbacks may still reach the view.
        listCall = RetrofitClient.create(SteelPadApi.class).queryExchanges(map);
        listCall.enqueue(new Callback<GetExchangeEntity>() {
            @Override
            public void onResponse(Call<GetExchangeEntity> call, Response<GetExchangeEntity> response) {
                exchangeView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    exchangeView.loadListData(response.body());
                } else {
                    exchangeView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetExchangeEntity> call, Throwable t) {
                exchangeView.hideLoading();
                exchangeView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        if (listCall != null) listCall.cancel();
    }
}
