/*
 * The user's own supply-and-demand posts by status or page, and actions by post id. deleteGqItem
 * and removeGqItem are separate operations that each take just an id.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 我的供求列表(按状态或收藏)及成交、刷新、删除、取消收藏
 */
public interface GqListContract {
    void loadGqListByStatus(String status, int page);

    void loadGqListByPage(int page);

    void dealFinish(String id);

    void freshGqItem(String id);

    void deleteGqItem(String id);

    void removeGqItem(String id);

    void cancelRequests();
}
