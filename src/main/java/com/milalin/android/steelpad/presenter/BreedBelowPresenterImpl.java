/*
 * Drives a breed sub-list screen. Each public method builds a string map from the view's current
 * user id and machine code plus its own arguments, then starts an asynchronous Retrofit call
 * through SteelPadApi and reports back to the IBreedBelowView. In each callback the status code
 * and body go to PhoneUtils.isSuccess: if accepted, the body goes to a view method; if not,
 * PhoneUtils.getErrorMessage supplies the text for showFailedError. A transport failure passes the
 * throwable's message instead. Each request kind keeps its own Call field so that cancelRequests
 * can stop it.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.BreedBelowEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.presenter.BreedBelowPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IBreedBelowView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

public class BreedBelowPresenterImpl extends BasePresenter implements BreedBelowPresenter {

    /**
     * Each Call field holds only the most recently started request of its kind, so starting the
     * same request again replaces the reference and cancelRequests reaches only the latest one.
     */
    private retrofit2.Call<BaseEntity> deleteCall;

    private retrofit2.Call<BaseEntity> createCall;

    private retrofit2.Call<BreedBelowEntity> breedBelowCall;

    private retrofit2.Call<GetAdvEntity> advCall;

    /**
     * A typed reference to the same view given to super, used for the IBreedBelowView methods such
     * as getBreedBelowDatas, createSuccess and deleteSuccess.
     */
    private IBreedBelowView breedBelowView;

    public BreedBelowPresenterImpl(IBreedBelowView view) {
        super(view);
        breedBelowView = view;
    }

    @Override
    public void loadBreedBelow() {
        // showLoading is matched by hideLoading in both onResponse and onFailure, so the indicator
        // is cleared whether the server answers or the call fails.
        breedBelowView.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", breedBelowView.getCurrentUserId());
        map.put("machineCode", breedBelowView.getMachineCode());
        map.put("protocolVersion", "4.5.0");
        // enqueue runs the request asynchronously and the callbacks arrive later, so this method
        // returns before any data is loaded.
        breedBelowCall = RetrofitClient.create(SteelPadApi.class).queryBreedIntroduce(map);
        breedBelowCall.enqueue(new retrofit2.Callback<BreedBelowEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BreedBelowEntity> call, retrofit2.Response<BreedBelowEntity> response) {
                breedBelowView.hideLoading();
                // PhoneUtils.isSuccess, given the HTTP status and the possibly null body, decides
                // between delivering the data and showing the text from
                // PhoneUtils.getErrorMessage.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    breedBelowView.getBreedBelowDatas(response.body());
                } else {
                    breedBelowView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BreedBelowEntity> call, Throwable t) {
                breedBelowView.hideLoading();
                // Throwable.getMessage may return null, and that value is passed on to the view
                // unchanged.
                breedBelowView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadAdv(final String type, String id) {
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("machineCode", breedBelowView.getMachineCode());
        map.put("userId", breedBelowView.getCurrentUserId());
        advCall = RetrofitClient.create(SteelPadApi.class).getAdv(map);
        advCall.enqueue(new retrofit2.Callback<GetAdvEntity>() {
            @Override
            public void onResponse(retrofit2.Call<GetAdvEntity> call, retrofit2.Response<GetAdvEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    breedBelowView.getAdvDatas(response.body());
                } else {
                    breedBelowView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GetAdvEntity> call, Throwable t) {
                breedBelowView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void createBreed(String breedId, String breed) {
        // Uses the progress indicator rather than the loading one, and both callbacks call
        // hideProgress before reporting the outcome.
        breedBelowView.showProgress();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("breedId", breedId);
        map.put("breed", breed);
        map.put("userId", breedBelowView.getCurrentUserId());
        map.put("machineCode", breedBelowView.getMachineCode());
        // This protocolVersion value is separate from the one in loadBreedBelow, so changing one
        // constant does not affect the other request.
        map.put("protocolVersion", "4.2.0");
        createCall = RetrofitClient.create(SteelPadApi.class).createSubBreed(map);
        createCall.enqueue(new retrofit2.Callback<BaseEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BaseEntity> call, retrofit2.Response<BaseEntity> response) {
                breedBelowView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // On success only createSuccess is called, and the response body is not passed
                    // to the view.
                    breedBelowView.createSuccess();
                }else {
                    breedBelowView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseEntity> call, Throwable t) {
                breedBelowView.hideProgress();
                breedBelowView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void deleteBreed(String subId, String breed) {
        breedBelowView.showProgress();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("subId", subId);
        map.put("breed", breed);
        map.put("userId", breedBelowView.getCurrentUserId());
        map.put("machineCode", breedBelowView.getMachineCode());
        // Unlike createBreed, this request sends no protocolVersion entry; subId names the entry
        // to remove and breed is sent alongside it.
        deleteCall = RetrofitClient.create(SteelPadApi.class).deleteSubBreed(map);
        deleteCall.enqueue(new retrofit2.Callback<BaseEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BaseEntity> call, retrofit2.Response<BaseEntity> response) {
                breedBelowView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    breedBelowView.deleteSuccess();
                }else {
                    breedBelowView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseEntity> call, Throwable t) {
                breedBelowView.hideProgress();
                breedBelowView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (breedBelowCall != null) {
            breedBelowCall.cancel();
        }
        if (advCall != null) {
            advCall.cancel();
        }
        if (deleteCall != null) {
            deleteCall.cancel();
        }
        if (createCall !=  null) {
            createCall.cancel();
        }
    }
}
