/*
 * Invoice application: load the default delivery address and submit title, address id and amount.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 申请开发票：默认送至地址、提交申请
 */
public interface FinanceApplyPresenter {
    void applyInvoice(String financeTitle, String addressId, String amount);

    void loadDefault();

    void cancelRequests();
}
