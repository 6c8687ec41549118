/*
 * Cash, points and voucher details. loadPage takes the page number as a string, not an int.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 现金消费、积分、抵用券明细及说明
 */
public interface CashPresenter {
    void loadPage(String pageNum);

    void loadData();

    void cancel();
}
