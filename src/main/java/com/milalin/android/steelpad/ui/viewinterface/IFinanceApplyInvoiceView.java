/*
 * Extends IBaseView with getDefault for a DefaultEntity and financeApplyInvoice, which receives a
 * FinanceApplyInvoiceEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.DefaultEntity;
import com.milalin.android.steelpad.bean.FinanceApplyInvoiceEntity;

public interface IFinanceApplyInvoiceView extends IBaseView {
    void getDefault(DefaultEntity defaultEntity);
    void financeApplyInvoice(FinanceApplyInvoiceEntity invoiceEntity);
}
