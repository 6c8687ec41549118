/*
 * Loads province and city lists for IGetProvincesView and clears stored logs, each as an enqueued
 * Retrofit call. getCityList passes its values as separate arguments, while getProvinces and
 * clearCache build an ArrayMap that includes the view's user id and machine code. The two list
 * requests share provincesCall, the loading indicator and the loadCityList callback. clearCache
 * uses the progress indicator and reports through clearSuccess.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetProvincesEntity;
import com.milalin.android.steelpad.presenter.ProvincesContract;
import com.milalin.android.steelpad.ui.viewinterface.IGetProvincesView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProvincesPresenter extends BasePresenter implements ProvincesContract{
    /**
     * Shared by getCityList and getProvinces: the newer request overwrites the older one's handle,
     * so only the newer can be cancelled, and both deliver to loadCityList.
     */
    private Call<GetProvincesEntity> provincesCall;
    private Call<BaseEntity> clearCall;

    private IGetProvincesView view;

    public ProvincesPresenter(IGetProvincesView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取省份城市列表
     *
     */
    @Override
    public void getCityList(String isCity, String provinceId) {
        view.showLoading();
        // The arguments are positional (user id, machine code, isCity, provinceId) and must keep
        // the order getGqProvinces declares. isCity is a String passed through unchanged.
        provincesCall = RetrofitClient.create(SteelPadApi.class)
                .getGqProvinces(view.getCurrentUserId(),view.getMachineCode(),isCity,provinceId);
        provincesCall.enqueue(new Callback<GetProvincesEntity>() {
            @Override
            public void onResponse(Call<GetProvincesEntity> call, Response<GetProvincesEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadCityList(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetProvincesEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 获取省份列表
     */
    @Override
    public void getProvinces() {
        view.showLoading();
        Map<String,String> map = new ArrayMap<>();
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        // The province list comes from queryYellowCities but is delivered through the same
        // loadCityList as the city list, so the view gets both kinds of reply through one method.
        provincesCall = RetrofitClient.create(SteelPadApi.class).queryYellowCities(map);
        provincesCall.enqueue(new Callback<GetProvincesEntity>() {
            @Override
            public void onResponse(Call<GetProvincesEntity> call, Response<GetProvincesEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadCityList(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetProvincesEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });

    }

    /**
     * 清空缓存列表
     */
    @Override
    public void clearCache(String type, String source, String channelid) {
        view.showProgress();
        Map<String, String> map = new ArrayMap<>();
        map.put("type",type);
        map.put("source",source);
        map.put("channelId", channelid);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        // Uses the same endpoint and the same five keys as GqBreedPresenter.cleanBreedCache. On
        // success the BaseEntity body is passed to clearSuccess.
        clearCall = RetrofitClient.create(SteelPadApi.class).removeGqLog(map);
        clearCall.enqueue(new Callback<BaseEntity>() {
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
    public void cancelRequests() {
        // Cancels at most two calls. A call still pending when cancelled is reported by Retrofit
        // through onFailure, which hides the indicator and shows an error.
        if (provincesCall != null){
            provincesCall.cancel();
        }
        if (clearCall != null){
            clearCall.cancel();
        }
    }
}
