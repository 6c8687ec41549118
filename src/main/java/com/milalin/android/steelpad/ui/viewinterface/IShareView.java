/*
 * Single-callback contract over IBaseView; shareSuccess receives a LotteryEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.LotteryEntity;

public interface IShareView extends IBaseView {
    void shareSuccess(LotteryEntity bean);
}
