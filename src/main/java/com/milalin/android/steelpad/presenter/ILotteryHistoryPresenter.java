/*
 * Loads the points detail list by int page.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 积分明细（抽奖历史）
 */
public interface ILotteryHistoryPresenter {
    void loadLotteryHistory(int page);

    void cancelRequests();
}
