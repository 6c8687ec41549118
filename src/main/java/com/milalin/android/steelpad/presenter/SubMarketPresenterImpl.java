/*
 * Drives sub-market selection on ISubMarketView by listing the existing sub-markets and creating
 * new ones. Both methods send the view's user id and machine code with the caller's table and
 * market values. Each keeps its Retrofit Call in a field and enqueues it. Every callback hides
 * loading and progress before reporting. Success goes to loadListData or createSubSuccess,
 * anything else to showFailedError. cancelRequests stops the stored calls.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.QuerySubMarketEntity;
import com.milalin.android.steelpad.ui.viewinterface.ISubMarketView;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.SubMarketPresenter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 子市场选择逻辑处理
 */

public class SubMarketPresenterImpl extends BasePresenter implements SubMarketPresenter {
    /**
     * View receiving both results and every indicator and error call.
     */
    private ISubMarketView subMarketView;
    /**
     * Overwritten on each call of its method, so cancelRequests reaches only the latest list and
     * create requests.
     */
    private Call<QuerySubMarketEntity> subMarketCall;
    private Call<BaseEntity> createSubCall;

    public SubMarketPresenterImpl(ISubMarketView subMarketView) {
        super(subMarketView);
        this.subMarketView = subMarketView;
    }

    @Override
    public void loadSubMarkets(String tableId, String marketId) {
        // Only loading is raised for the list, but both callbacks hide loading and progress.
        subMarketView.showLoading();

        Map<String, String> params = new ArrayMap<>();
        params.put("tableId", tableId);
        params.put("marketId", marketId);
        params.put("userId", subMarketView.getCurrentUserId());
        params.put("machineCode", subMarketView.getMachineCode());
        subMarketCall = RetrofitClient.create(SteelPadApi.class).querySubMarketOptions(params);
        subMarketCall.enqueue(new Callback<QuerySubMarketEntity>() {
            @Override
            public void onResponse(Call<QuerySubMarketEntity> call, Response<QuerySubMarketEntity> response) {
                subMarketView.hideLoading();
                subMarketView.hideProgress();

                // isSuccess checks the status and body; for a non-2xx status Retrofit passes a
                // null body.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 获取市场选项成功
                    subMarketView.loadListData(response.body());
                } else {
                    // 获取市场选项失败
                    subMarketView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QuerySubMarketEntity> call, Throwable t) {
                subMarketView.hideLoading();
                subMarketView.hideProgress();
                // getMessage may be null and is passed on unchanged.
                subMarketView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void createSubMarket(String tableId, String name, String unionKey) {
        // Creating a sub-market raises no indicator here, yet its callbacks still hide loading and
        // progress. Any indicator shown elsewhere is therefore cleared when the create request
        // ends.
        Map<String, String> params = new ArrayMap<>();
        params.put("tableId", tableId);
        params.put("name", name);
        params.put("unionKey", unionKey);
        params.put("userId", subMarketView.getCurrentUserId());
        params.put("machineCode", subMarketView.getMachineCode());

        createSubCall = RetrofitClient.create(SteelPadApi.class).createSubMarket(params);
        createSubCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                subMarketView.hideLoading();
                subMarketView.hideProgress();

                // On success the body goes to createSubSuccess; the list is not reloaded here, and
                // a caller wanting fresh options must call loadSubMarkets again.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 创建市场成功
                    subMarketView.createSubSuccess(response.body());
                } else {
                    // 创建市场失败
                    subMarketView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                subMarketView.hideLoading();
                subMarketView.hideProgress();
                // Both failure paths report through the same showFailedError, so the message alone
                // does not tell a failed list from a failed create.
                subMarketView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Each field is null until its method first runs.
        if (subMarketCall != null) {
            subMarketCall.cancel();
        }
        if (createSubCall != null) {
            createSubCall.cancel();
        }
    }
}
