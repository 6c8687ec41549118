/*
 * Single-callback contract over IBaseView delivering a GetLotteryHistoryEntity as list data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetLotteryHistoryEntity;

public interface ILotteryHistoryView extends IBaseView{
    void loadListData(GetLotteryHistoryEntity bean);
}
