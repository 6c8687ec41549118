/*
 * Turns two view actions into asynchronous Retrofit requests and sends each outcome back to
 * IGetCityView. Each method raises an indicator and builds an ArrayMap from the breed id plus the
 * machine code and user id the view supplies. It then enqueues the call and keeps it in a field.
 * Both callbacks first hide the indicator that method raised, then call either a data method or
 * showFailedError, so the view leaves its busy state whatever the result.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetCitysByBreedEntity;
import com.milalin.android.steelpad.presenter.CityListContract;
import com.milalin.android.steelpad.ui.viewinterface.IGetCityView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the city list of one breed: loads the cities and clears the city logs, each as
 * one Retrofit call the view can cancel through cancelRequests.
 */
public class CityListPresenter extends BasePresenter implements CityListContract{
    /**
     * Kept as IGetCityView so the callbacks can reach loadListData, clearSuccess and the indicator
     * methods.
     */
    private IGetCityView view = null;
    /**
     * Each field holds only the latest call of its kind: calling loadCitiesByBreed twice
     * overwrites citiesCall, so cancelRequests can no longer reach the first request, which still
     * completes and calls the view.
     */
    private Call<GetCitysByBreedEntity> citiesCall;
    private Call<BaseEntity> clearCall;

    public CityListPresenter(IGetCityView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadCitiesByBreed(String breedId) {
        view.showLoading();
        Map<String,String> map = new ArrayMap<>();
        map.put("breedId",breedId);
        map.put("machineCode",view.getMachineCode());
        map.put("userId",view.getCurrentUserId());
        citiesCall = RetrofitClient.create(SteelPadApi.class).getCitiesByBreed(map);
        citiesCall.enqueue(new Callback<GetCitysByBreedEntity>() {
            @Override
            public void onResponse(Call<GetCitysByBreedEntity> call, Response<GetCitysByBreedEntity> response) {
                view.hideLoading();
                // The status code and the body are checked together, and hideLoading has already
                // run above, so the loading indicator is cleared on both branches.
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    view.loadListData(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));

                }
            }

            @Override
            public void onFailure(Call<GetCitysByBreedEntity> call, Throwable t) {
                view.hideLoading();
                // Throwable.getMessage can return null, so showFailedError may receive null for an
                // exception that carries no message.
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void clearCities(String breedId) {
        // Uses the progress indicator rather than the loading one, matching hideProgress in both
        // callbacks below.
        view.showProgress();
        Map<String,String> map = new ArrayMap<>();
        map.put("breedId",breedId);
        map.put("machineCode",view.getMachineCode());
        map.put("userId",view.getCurrentUserId());
        clearCall = RetrofitClient.create(SteelPadApi.class).clearCityLogs(map);
        clearCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    // The success callback carries nothing from the reply; the body is not
                    // forwarded.
                    view.clearSuccess();
                }else {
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
        // The null checks cover actions never started on this presenter. Retrofit reports a
        // cancelled pending call through onFailure, so the view can still get hideLoading or
        // hideProgress and showFailedError after this runs.
        if (citiesCall != null){
            citiesCall.cancel();
        }
        if (clearCall != null){
            clearCall.cancel();
        }
    }
}
