/*
 * Declares submitting a scanned code together with the device serial, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 提交扫码结果
 */
public interface SaveQrcodePresenter {
    void saveQrcode(String qrcode, String deviceSn);

    void cancelRequests();
}
