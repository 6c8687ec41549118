/*
 * Declares the presenter call for one pushed notice, keyed by packId, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 推送详情：标为已读
 */
public interface PushPresenter {
    void queryNoticeSms(String packId);

    void cancelRequests();
}
