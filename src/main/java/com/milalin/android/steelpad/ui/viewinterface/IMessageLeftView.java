/*
 * Callback contract over IBaseView for a banner and a subscriber list; unSubSuccess takes no
 * argument and only signals completion.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetSubscriptionSmsEntity;

public interface IMessageLeftView extends IBaseView{
    void loadBanner(GetAdvEntity bean);
    void loadSubscriberList(GetSubscriptionSmsEntity bean);
    void unSubSuccess();
}
