/*
 * Uploads one log string; cancelRequests stops a pending upload.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 访问记录上传。
 */
public interface AppStatisticsContract {
    void uploadLog(String log);

    void cancelRequests();
}
