/*
 * Loads pop-up content of one type.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 弹窗内容
 */
public interface PopUpContract {
    void getPopUp(String type);

    void cancelRequests();
}
