/*
 * Manages breed subscriptions. It queries the breeds the user has and has not subscribed to,
 * subscribes to one breed, or subscribes to several at once. Each action is an asynchronous
 * SteelPadApi call whose map carries the view's user id and machine code. Replies that
 * PhoneUtils.isSuccess accepts reach an IBreedManagerView method; rejected replies and transport
 * failures reach showFailedError. The two queries share the loading indicator, the batch subscribe
 * uses the progress indicator, and the single subscribe uses none. cancelRequests stops whichever
 * of the four tracked calls have been started.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.BreedSubedEntity;
import com.milalin.android.steelpad.bean.BreedUnsubEntity;
import com.milalin.android.steelpad.presenter.BreedManagerPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IBreedManagerView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

public class BreedManagerPresenterImpl extends BasePresenter implements BreedManagerPresenter {

    /**
     * Each Call field keeps only the latest request of its kind, which is what cancelRequests acts
     * on.
     */
    private retrofit2.Call<BreedUnsubEntity> unsubCall;

    private retrofit2.Call<BreedSubedEntity> subedCall;

    private retrofit2.Call<BaseEntity> batchCreateCall;

    private retrofit2.Call<BaseEntity> subCreateCall;

    private IBreedManagerView breedManagerView;

    public BreedManagerPresenterImpl(IBreedManagerView view) {
        super(view);
        breedManagerView = view;
    }

    @Override
    public void loadUnsubscribed() {
        // Both queries raise this same indicator, and each callback hides it when its own answer
        // arrives, whether data or failure.
        breedManagerView.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", breedManagerView.getCurrentUserId());
        map.put("machineCode", breedManagerView.getMachineCode());
        map.put("protocolVersion", "4.5.0");
        // The unsubscribed query sends the same keys and protocolVersion as loadSubscribed and
        // differs only in the endpoint and the view method that receives the result.
        unsubCall = RetrofitClient.create(SteelPadApi.class).queryUnsubBreeds(map);
        unsubCall.enqueue(new retrofit2.Callback<BreedUnsubEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BreedUnsubEntity> call, retrofit2.Response<BreedUnsubEntity> response) {
                breedManagerView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    breedManagerView.breedUnsubQuery(response.body());
                } else {
                    breedManagerView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BreedUnsubEntity> call, Throwable t) {
                breedManagerView.hideLoading();
                breedManagerView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadSubscribed() {
        breedManagerView.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", breedManagerView.getCurrentUserId());
        map.put("machineCode", breedManagerView.getMachineCode());
        map.put("protocolVersion", "4.5.0");
        subedCall = RetrofitClient.create(SteelPadApi.class).querySubedBreeds(map);
        subedCall.enqueue(new retrofit2.Callback<BreedSubedEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BreedSubedEntity> call, retrofit2.Response<BreedSubedEntity> response) {
                breedManagerView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // The body goes to breedSubedQuery; the parallel unsubscribed query delivers
                    // to breedUnsubQuery.
                    breedManagerView.breedSubedQuery(response.body());
                } else {
                    breedManagerView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BreedSubedEntity> call, Throwable t) {
                breedManagerView.hideLoading();
                breedManagerView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void subscribe(String breedId, String breed) {
        // A single subscribe raises no indicator, so its callbacks only report the outcome.
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", breedManagerView.getCurrentUserId());
        map.put("machineCode", breedManagerView.getMachineCode());
        map.put("breedId", breedId);
        map.put("breed", breed);
        map.put("protocolVersion", "4.2.0");
        // createSubBreed is the same endpoint that BreedBelowPresenterImpl.createBreed calls, with
        // the same five keys and the same protocolVersion value.
        subCreateCall = RetrofitClient.create(SteelPadApi.class).createSubBreed(map);
        subCreateCall.enqueue(new retrofit2.Callback<BaseEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BaseEntity> call, retrofit2.Response<BaseEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // Success is reported without the response body.
                    breedManagerView.breedSubCreateSuccess();
                } else {
                    breedManagerView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseEntity> call, Throwable t) {
                breedManagerView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void batchSubscribe(String breedIds) {
        breedManagerView.showProgress();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", breedManagerView.getCurrentUserId());
        map.put("machineCode", breedManagerView.getMachineCode());
        map.put("breedIds", breedIds);
        batchCreateCall = RetrofitClient.create(SteelPadApi.class).batchCreateSubBreeds(map);
        batchCreateCall.enqueue(new retrofit2.Callback<BaseEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BaseEntity> call, retrofit2.Response<BaseEntity> response) {
                // hideProgress runs before the outcome is reported in both callbacks, so the
                // indicator is gone before any success or error is shown.
                breedManagerView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    breedManagerView.breedSubBatchCreateSuccess();
                } else {
                    breedManagerView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseEntity> call, Throwable t) {
                breedManagerView.hideProgress();
                breedManagerView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (unsubCall != null) {
            unsubCall.cancel();
        }
        if (subedCall != null) {
            subedCall.cancel();
        }
        if (subCreateCall !=  null) {
            subCreateCall.cancel();
        }
        if (batchCreateCall !=  null) {
            batchCreateCall.cancel();
        }
    }
}
