/*
 * Carries three strings for an invoice request, financeTitle, address and amount, each read back
 * through StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

public class FinanceApplyInvoiceEntity extends BaseEntity {
    private String financeTitle;
    private String address;
    private String amount;

    public String getFinanceTitle() {
        return StringUtils.nullToEmpty(financeTitle);
    }

    public void setFinanceTitle(String financeTitle) {
        this.financeTitle = financeTitle;
    }

    public String getAddress() {
        return StringUtils.nullToEmpty(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns text rather than a number; a caller adding amounts must parse it and handle a
     * non-numeric value.
     */
    public String getAmount() {
        return StringUtils.nullToEmpty(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
