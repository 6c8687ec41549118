/*
 * Handles a list of finance addresses for an ICsahCouponView. It loads the saved addresses, saves
 * one, deletes one, and marks one as the default, each through an asynchronous SteelPadApi call
 * whose map carries the view's user id and machine code. Replies that PhoneUtils.isSuccess accepts
 * reach a view method together with the body; all others reach showFailedError. Save, delete and
 * set-default all store their call in the one addressCall field, while the list query has its own.
 * The class implements AddressPresenter, so callers use it through that interface.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CashCouponEntity;
import com.milalin.android.steelpad.presenter.AddressPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICsahCouponView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

public class CashCouponPresenterImpl extends BasePresenter implements AddressPresenter {

    private retrofit2.Call<CashCouponEntity> cashCouponCall;
    /**
     * Shared by saveAddress, deleteAddress and resetAddress. Starting any of them replaces the
     * reference to an earlier one still running, so cancelRequests cancels only the last of them
     * started.
     */
    private retrofit2.Call<BaseEntity> addressCall;

    private ICsahCouponView cashCouponView;

    public CashCouponPresenterImpl(ICsahCouponView view) {
        super(view);
        cashCouponView = view;
    }
    @Override
    public void saveAddress(String id, String receiver, String address, String postcode, String linkPhone) {
        // Saving uses the progress indicator, and both callbacks hide it before reporting.
        cashCouponView.showProgress();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        // id is sent as given alongside the four address fields; the map stores every value as a
        // string.
        map.put("id", id);
        map.put("receiver", receiver); //姓名
        map.put("address", address); //所在省市+详细地址
        map.put("postcode", postcode); //邮政编码
        map.put("linkPhone", linkPhone); //手机号
        map.put("userId", cashCouponView.getCurrentUserId());
        map.put("machineCode", cashCouponView.getMachineCode());
        addressCall = RetrofitClient.create(SteelPadApi.class).createFinanceAddress(map);
        addressCall.enqueue(new retrofit2.Callback<BaseEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BaseEntity> call, retrofit2.Response<BaseEntity> response) {
                cashCouponView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // The whole response body is handed to saveFinanceAddressData.
                    cashCouponView.saveFinanceAddressData(response.body());
                }else {
                    cashCouponView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseEntity> call, Throwable t) {
                cashCouponView.hideProgress();
                cashCouponView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadAddresses() {
        // The list query uses the loading indicator and has its own Call field, so it can run
        // alongside an address change without being overwritten.
        cashCouponView.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", cashCouponView.getCurrentUserId());
        map.put("machineCode", cashCouponView.getMachineCode());
        cashCouponCall = RetrofitClient.create(SteelPadApi.class).queryFinanceAddresses(map);
        cashCouponCall.enqueue(new retrofit2.Callback<CashCouponEntity>() {
            @Override
            public void onResponse(retrofit2.Call<CashCouponEntity> call, retrofit2.Response<CashCouponEntity> response) {
                cashCouponView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    cashCouponView.listFinanceAddressData(response.body());
                }else {
                    cashCouponView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CashCouponEntity> call, Throwable t) {
                cashCouponView.hideLoading();
                cashCouponView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void deleteAddress(final String id) {
        // Deletion raises the loading indicator, unlike save and reset, which use progress. Both
        // callbacks here hide the loading indicator to match.
        cashCouponView.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("id", id);
        map.put("userId", cashCouponView.getCurrentUserId());
        map.put("machineCode", cashCouponView.getMachineCode());
        // Reuses addressCall, so it replaces any save or set-default call stored there.
        addressCall = RetrofitClient.create(SteelPadApi.class).deleteFinanceAddress(map);
        addressCall.enqueue(new retrofit2.Callback<BaseEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BaseEntity> call, retrofit2.Response<BaseEntity> response) {
                cashCouponView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // The delete result body is passed to deleteFinanceAddressData.
                    cashCouponView.deleteFinanceAddressData(response.body());
                }else {
                    cashCouponView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseEntity> call, Throwable t) {
                cashCouponView.hideLoading();
                cashCouponView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void resetAddress(String id) {
        cashCouponView.showProgress();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("id", id);
        map.put("userId", cashCouponView.getCurrentUserId());
        map.put("machineCode", cashCouponView.getMachineCode());
        // setDefaultFinanceAddress receives only the id with the user fields, and the reply body
        // goes to resetData.
        addressCall = RetrofitClient.create(SteelPadApi.class).setDefaultFinanceAddress(map);
        addressCall.enqueue(new retrofit2.Callback<BaseEntity>() {
            @Override
            public void onResponse(retrofit2.Call<BaseEntity> call, retrofit2.Response<BaseEntity> response) {
                cashCouponView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    cashCouponView.resetData(response.body());
                }else {
                    cashCouponView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseEntity> call, Throwable t) {
                cashCouponView.hideProgress();
                cashCouponView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (cashCouponCall != null) {
            cashCouponCall.cancel();
        }
        if (addressCall != null) {
            addressCall.cancel();
        }
    }
}
