/*
 * Loads breed data for the market breed picker and sends each result to the view. Every request
 * starts from params(), which carries the user id and machine code, and is kept in its own Call
 * field so that cancelRequests can stop it. The full-list and same-group loads drive the page's
 * loading state and error view. Clearing history uses a progress dialog and toasts instead. The
 * history load shows nothing and stays silent when it fails.
 */
package com.milalin.android.steelpad.presenter.impl;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.BreedLogsEntity;
import com.milalin.android.steelpad.bean.GetBreedAndLogsEntity;
import com.milalin.android.steelpad.presenter.BasePresenter;
import com.milalin.android.steelpad.presenter.BreedPresenter;
import com.milalin.android.steelpad.presenter.RetrofitClient;
import com.milalin.android.steelpad.ui.viewinterface.IGetBreedByParentIdView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 行情选择品种
 */
public class BreedPresenterImpl extends BasePresenter implements BreedPresenter {

    private IGetBreedByParentIdView view;
    /**
     * Each field holds only the latest call of its kind. Starting the same load again replaces the
     * field, so cancelRequests can cancel only that latest call.
     */
    private Call<GetBreedAndLogsEntity> parentCall;
    private Call<GetBreedAndLogsEntity> breedsCall;
    private Call<BreedLogsEntity> logsCall;
    private Call<BaseEntity> clearCall;

    public BreedPresenterImpl(IGetBreedByParentIdView view) {
        super(view);
        this.view = view;
    }

    /**
     * Returns a fresh map on every call, so one request's extra keys, such as breedId, never leak
     * into another request.
     */
    private Map<String, String> params() {
        Map<String, String> map = new ArrayMap<>();
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        return map;
    }

    /**
     * 与当前品种同组的品种
     */
    @Override
    public void loadBreedByParentId(String breedId) {
        view.showLoading();
        Map<String, String> map = params();
        map.put("breedId", breedId);
        parentCall = RetrofitClient.create(SteelPadApi.class).getMarketSelectBreeds(map);
        parentCall.enqueue(new Callback<GetBreedAndLogsEntity>() {
            @Override
            public void onResponse(Call<GetBreedAndLogsEntity> call, Response<GetBreedAndLogsEntity> response) {
                view.hideLoading();
                // PhoneUtils judges success from both the HTTP code and the body; on failure, the
                // view's error state gets a message built from the same two values.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.getBreedByParentId(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetBreedAndLogsEntity> call, Throwable t) {
                view.hideLoading();
                // hideLoading runs first, so the error message replaces the loading spinner.
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 行情的全部品种(三级)
     */
    @Override
    public void loadBreedList() {
        view.showLoading();
        breedsCall = RetrofitClient.create(SteelPadApi.class).getBreedAndLogsByMarket(params());
        breedsCall.enqueue(new Callback<GetBreedAndLogsEntity>() {
            @Override
            public void onResponse(Call<GetBreedAndLogsEntity> call, Response<GetBreedAndLogsEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetBreedAndLogsEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 品种浏览记录，失败时不提示
     */
    @Override
    public void loadBreedLogs() {
        // Shows no loading state, and a failed response or network error is simply ignored, which
        // leaves the view unchanged.
        logsCall = RetrofitClient.create(SteelPadApi.class).queryBreedLogs(params());
        logsCall.enqueue(new Callback<BreedLogsEntity>() {
            @Override
            public void onResponse(Call<BreedLogsEntity> call, Response<BreedLogsEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadBreedLogs(response.body());
                }
            }

            @Override
            public void onFailure(Call<BreedLogsEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 清除品种浏览记录
     */
    @Override
    public void cleanBreedCache() {
        // Uses the blocking progress dialog and toasts rather than the loading view, so a failed
        // clear leaves the current list on screen.
        view.showProgress();
        clearCall = RetrofitClient.create(SteelPadApi.class).clearBreedLogs(params());
        clearCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.cleanBreedCache(response.body());
                } else {
                    view.toToast(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideProgress();
                view.toToast(t.getMessage());
            }
        });
    }

    /**
     * The null checks cover loads that were never started; cancelling a call that has already
     * finished has no effect.
     */
    @Override
    public void cancelRequests() {
        if (parentCall != null) {
            parentCall.cancel();
        }
        if (breedsCall != null) {
            breedsCall.cancel();
        }
        if (logsCall != null) {
            logsCall.cancel();
        }
        if (clearCall != null) {
            clearCall.cancel();
        }
    }
}
