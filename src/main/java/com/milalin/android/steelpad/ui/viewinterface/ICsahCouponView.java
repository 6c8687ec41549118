/*
 * Extends IBaseView with four callbacks: listFinanceAddressData takes a CashCouponEntity, while
 * delete, save and reset each take a BaseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CashCouponEntity;

public interface ICsahCouponView extends IBaseView {
    void listFinanceAddressData(CashCouponEntity c);
    void deleteFinanceAddressData(BaseEntity b);
    void saveFinanceAddressData(BaseEntity b);
    void resetData(BaseEntity b);
}
