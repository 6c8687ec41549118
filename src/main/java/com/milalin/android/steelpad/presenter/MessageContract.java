/*
 * SMS detail: a package's content, marking it read, and a banner.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 短信详情：套餐内容、标为已读、广告
 */
public interface MessageContract {
    void loadSmsContent(String packId);

    void loadNotice(String packId);

    /**
     * Takes pid before type, the reverse of most other loadBanner methods, so check argument
     * order.
     */
    void loadBanner(String pid, String type);

    void cancelRequests();
}
