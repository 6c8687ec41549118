/*
 * Lists, adds and removes the user's custom breeds on the server on behalf of a breed view. Each
 * of the three operations builds a parameter map that carries the user id and machine code from
 * the view. It then starts an asynchronous SteelPadApi call and reports back through the view.
 * Query results go to loadQuery, while create and delete only signal success. Each operation keeps
 * its call in its own field, so cancel can stop any that is still pending without touching the
 * others.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.QueryEntity;
import com.milalin.android.steelpad.presenter.ICustomBreedPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICustomBreedView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc : 自定义品种管理类
 */

public class CustomBreedPresenter extends BasePresenter implements ICustomBreedPresenter{
    private ICustomBreedView breedView;
    /**
     * There is one field per operation; calling the same operation again replaces the stored call,
     * so cancel then stops only the newest call of that kind.
     */
    private Call<QueryEntity> queryCall;
    private Call<BaseEntity> createCall;
    private Call<BaseEntity> deleteCall;

    public CustomBreedPresenter(ICustomBreedView breedView) {
        super(breedView);
        this.breedView = breedView;
    }

    @Override
    public void queryBreed() {
        breedView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("userId", breedView.getCurrentUserId());
        map.put("machineCode", breedView.getMachineCode());
        queryCall = RetrofitClient.create(SteelPadApi.class).querySubBreeds(map);
        queryCall.enqueue(new Callback<QueryEntity>() {
            @Override
            public void onResponse(Call<QueryEntity> call, Response<QueryEntity> response) {
                breedView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    // The parsed body goes to the view only when PhoneUtils.isSuccess accepts the
                    // status code and body; otherwise the view gets a message built from the same
                    // two values.
                    breedView.loadQuery(response.body());
                } else {
                    breedView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryEntity> call, Throwable t) {
                breedView.hideProgress();
                breedView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void createBreed(String breedId, String breed) {
        Map<String, String> map = new ArrayMap<>();
        map.put("breedId",breedId);
        map.put("breed",breed);
        map.put("userId",breedView.getCurrentUserId());
        map.put("machineCode",breedView.getMachineCode());
        // Only create sends a protocolVersion; query and delete leave it out.
        map.put("protocolVersion","4.2.0");
        createCall = RetrofitClient.create(SteelPadApi.class).createSubBreed(map);
        createCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                breedView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    // The response body is not passed on here; only the success signal reaches the
                    // view.
                    breedView.createSuccess();
                } else {
                    breedView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                breedView.hideProgress();
                breedView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void deleteBreed(String subId) {
        Map<String, String> map = new ArrayMap<>();
        // Deletion is keyed by subId alone, unlike create, which sends both breedId and breed.
        map.put("subId",subId);
        map.put("userId",breedView.getCurrentUserId());
        map.put("machineCode",breedView.getMachineCode());
        deleteCall = RetrofitClient.create(SteelPadApi.class).deleteSubBreed(map);
        deleteCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                breedView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    breedView.deleteSuccess();
                } else {
                    breedView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                breedView.hideProgress();
                // Also reached after cancel(), since Retrofit reports a cancelled call through
                // onFailure.
                breedView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        // Each call is cancelled independently, and a call that has already finished is not
        // affected.
        if (queryCall != null) queryCall.cancel();
        if (createCall != null) createCall.cancel();
        if (deleteCall != null) deleteCall.cancel();
    }
}
