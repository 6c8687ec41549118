/*
 * Backs the online payment screen. It fetches finance types, fetches breeds for a business type
 * and creates a unified payment order, each as an asynchronous Retrofit call tagged with the
 * view's user id and machine code. Every callback first hides the indicator its request showed. It
 * then hands a body accepted by PhoneUtils.isSuccess to the view, or shows an error message built
 * from the code and body. The three calls sit in separate fields so cancelRequests can cancel the
 * latest of each.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.BreedByBusIdEntity;
import com.milalin.android.steelpad.bean.FinanceTypeEntity;
import com.milalin.android.steelpad.bean.UnifiedOrderEntity;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.IOnlinePayPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IOnlinePayView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlinePayPresenter extends BasePresenter implements IOnlinePayPresenter {

    private IOnlinePayView view;
    private Call<FinanceTypeEntity> financeTypeCall;
    private Call<BreedByBusIdEntity> breedCall;
    private Call<UnifiedOrderEntity> unifiedOrderCall;

    public OnlinePayPresenter(IOnlinePayView view) {
        super(view);
        this.view = view;
    }


    @Override
    public void loadFinanceTypes() {
        // Finance types use the loading indicator, while the breed and order requests use the
        // progress indicator; each is hidden in both of its callbacks.
        view.showLoading();
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        financeTypeCall = RetrofitClient.create(SteelPadApi.class).getFinanceTypes(params);
        financeTypeCall.enqueue(new Callback<FinanceTypeEntity>() {
            @Override
            public void onResponse(Call<FinanceTypeEntity> call, Response<FinanceTypeEntity> response) {
                view.hideLoading();
                // Both the HTTP code and the body must pass PhoneUtils.isSuccess before the body
                // reaches the view.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.getFinanceType(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }

            }

            @Override
            public void onFailure(Call<FinanceTypeEntity> call, Throwable t) {
                view.hideLoading();
                // Network errors and cancellation end up here, so the message comes from the
                // throwable rather than from the server.
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadBreed(String breedId, String businessTypeId) {
        view.showProgress();
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("breedId", breedId);
        params.put("businessTypeId", businessTypeId);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        // Reassigning breedCall drops the handle to any earlier breed request, which then can't be
        // cancelled here.
        breedCall = RetrofitClient.create(SteelPadApi.class).getFinanceBreedsByBusId(params);
        breedCall.enqueue(new Callback<BreedByBusIdEntity>() {
            @Override
            public void onResponse(Call<BreedByBusIdEntity> call, Response<BreedByBusIdEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadBreed(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BreedByBusIdEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void getUnifiedOrder(String deviceInfo, String attach, String totalFee, String payFee, String score, String coupon, String payType) {
        // All amounts, the score and the coupon are passed as strings exactly as given; no parsing
        // or range check happens before they are sent.
        view.showProgress();
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("deviceInfo", deviceInfo);
        params.put("attach", attach);
        params.put("totalFee", totalFee);
        params.put("payFee", payFee);
        params.put("score", score);
        params.put("coupon", coupon);
        params.put("payType", payType);
        params.put("userId",view.getCurrentUserId());
        params.put("machineCode",view.getMachineCode());
        // Repeated calls leave earlier order requests running and cancellable only through their
        // own Call objects, since this field keeps just the newest.
        unifiedOrderCall = RetrofitClient.create(SteelPadApi.class).createUnifiedOrder(params);
        unifiedOrderCall.enqueue(new Callback<UnifiedOrderEntity>() {
            @Override
            public void onResponse(Call<UnifiedOrderEntity> call, Response<UnifiedOrderEntity> response) {
                view.hideProgress();
                // Only a result accepted by PhoneUtils.isSuccess reaches getUnifiedOrderSuccess;
                // anything else becomes an error message built from the code and body.
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    view.getUnifiedOrderSuccess(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<UnifiedOrderEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // The null checks let cancelRequests run before any request has been made.
        if (financeTypeCall != null) {
            financeTypeCall.cancel();
        }
        if (breedCall != null) {
            breedCall.cancel();
        }
        if (unifiedOrderCall!=null){
            unifiedOrderCall.cancel();
        }
    }
}
