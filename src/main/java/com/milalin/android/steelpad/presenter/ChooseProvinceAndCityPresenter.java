/*
 * Drives a region picker and a log-clearing action through two separately stored Retrofit calls.
 * loadProvinces fetches entries under a given pid, and clear posts a removal request; both send
 * the view's user id and machine code along with the fixed protocol version "4.4.1". The region
 * load uses the loading indicator and the clear uses the progress indicator, and each callback
 * hides its indicator before reporting the body or an error. cancel() stops both stored calls.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetProvinceAndCityEntity;
import com.milalin.android.steelpad.presenter.IChooseProvinceAndCityPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IChooseProvinceAndCityView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseProvinceAndCityPresenter extends BasePresenter implements IChooseProvinceAndCityPresenter {
    private IChooseProvinceAndCityView view;
    private Call<GetProvinceAndCityEntity> provinceRequest;
    private Call<BaseEntity> clearRequest;

    public ChooseProvinceAndCityPresenter(IChooseProvinceAndCityView view) {
        super(view);
        this.view = view;
    }

    /**
     * Replaces provinceRequest on every call, so only the newest region load can be cancelled.
     */
    @Override
    public void loadProvinces(String pid) {
        view.showLoading();
        // Arguments are positional: user id, machine code, pid and protocol version; pid is
        // forwarded exactly as given.
        provinceRequest = RetrofitClient.create(SteelPadApi.class).getGqProvinceAndCity(view.getCurrentUserId(), view.getMachineCode(), pid, "4.4.1");
        provinceRequest.enqueue(new Callback<GetProvinceAndCityEntity>() {
            @Override
            public void onResponse(Call<GetProvinceAndCityEntity> call, Response<GetProvinceAndCityEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetProvinceAndCityEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * Parameter names differ from the form keys: pid is sent as type, cid as source and aid as
     * channelId, so callers must pass values in that order.
     */
    @Override
    public void clear(String pid, String cid, String aid) {
        view.showProgress();
        Map<String, String> body = new ArrayMap<>();
        body.put("type", pid);
        body.put("source", cid);
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
        body.put("channelId", aid);
        // Same literal version string as loadProvinces.
        body.put("protocolVersion", "4.4.1");
        clearRequest = RetrofitClient.create(SteelPadApi.class).removeGqLog(body);
        clearRequest.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.clearSuccess(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        // Each call is checked on its own, because either method may never have been called.
        if (provinceRequest != null) {
            provinceRequest.cancel();
        }
        if (clearRequest != null) {
            clearRequest.cancel();
        }
    }
}
