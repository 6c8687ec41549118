/*
 * Drives the invoice application screen through two independent requests. loadDefault fetches the
 * default delivery address, and applyInvoice submits the invoice title, address id and amount.
 * Each request adds userId and machineCode from the view and keeps its own Call field, so both can
 * be in flight together and cancelRequests can stop either one. Each callback clears the indicator
 * its request raised, then gives the view either the body or an error message.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.DefaultEntity;
import com.milalin.android.steelpad.bean.FinanceApplyInvoiceEntity;
import com.milalin.android.steelpad.ui.viewinterface.IFinanceApplyInvoiceView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

/**
 * 申请开发票：读取默认送至地址，提交发票申请
 */
public class FinanceApplyInvoicePresenter extends BasePresenter implements FinanceApplyPresenter {

    /**
     * One field per request, so submitting an invoice never replaces the handle of a pending
     * address load, and the reverse holds too.
     */
    private retrofit2.Call<DefaultEntity> defaultCall;
    private retrofit2.Call<FinanceApplyInvoiceEntity> invoiceCall;

    private IFinanceApplyInvoiceView applyView;

    public FinanceApplyInvoicePresenter(IFinanceApplyInvoiceView view) {
        super(view);
        applyView = view;
    }

    @Override
    public void applyInvoice(String financeTitle, String addressId, String amount) {
        // Submission uses the progress indicator and loadDefault uses the loading one. Each
        // callback hides the matching one, so keep the pairs together if either changes.
        applyView.showProgress();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("financeTitle", financeTitle); //发票抬头
        map.put("addressId", addressId); //送至地址
        // No parsing or range check happens here; the amount string goes into the map exactly as
        // the caller gave it.
        map.put("amount", amount); //发票金额
        map.put("userId", applyView.getCurrentUserId());
        map.put("machineCode", applyView.getMachineCode());
        invoiceCall = RetrofitClient.create(SteelPadApi.class).createInvoice(map);
        invoiceCall.enqueue(new retrofit2.Callback<FinanceApplyInvoiceEntity>() {
            @Override
            public void onResponse(retrofit2.Call<FinanceApplyInvoiceEntity> call, retrofit2.Response<FinanceApplyInvoiceEntity> response) {
                applyView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    applyView.financeApplyInvoice(response.body());
                } else {
                    applyView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<FinanceApplyInvoiceEntity> call, Throwable t) {
                // Reached on network errors and also on cancellation, so a cancelled submission
                // still hides progress and shows the throwable's message.
                applyView.hideProgress();
                applyView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadDefault() {
        applyView.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", applyView.getCurrentUserId());
        map.put("machineCode", applyView.getMachineCode());
        defaultCall = RetrofitClient.create(SteelPadApi.class).getDefaultFinanceAddress(map);
        defaultCall.enqueue(new retrofit2.Callback<DefaultEntity>() {
            @Override
            public void onResponse(retrofit2.Call<DefaultEntity> call, retrofit2.Response<DefaultEntity> response) {
                // loading is hidden before the result is checked, so the indicator clears on both
                // success and a failed answer.
                applyView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    applyView.getDefault(response.body());
                } else {
                    applyView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<DefaultEntity> call, Throwable t) {
                applyView.hideLoading();
                applyView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // A field stays null until its first request, hence the checks. Cancelling a call that has
        // already finished has no effect.
        if (defaultCall != null) {
            defaultCall.cancel();
        }
        if (invoiceCall != null) {
            invoiceCall.cancel();
        }
    }
}
