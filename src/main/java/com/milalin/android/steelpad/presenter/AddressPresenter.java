/*
 * Invoice delivery-address operations. Every call except loadAddresses names an address by its
 * string id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 发票送至地址：保存、列表、删除、设为默认
 */
public interface AddressPresenter {
    void saveAddress(String id, String receiver, String address, String postcode, String linkPhone);

    void loadAddresses();

    void deleteAddress(String id);

    void resetAddress(String id);

    void cancelRequests();
}
