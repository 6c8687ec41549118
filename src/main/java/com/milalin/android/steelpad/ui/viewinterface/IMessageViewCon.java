/*
 * Callback contract over IBaseView delivering a banner, a GetSmsContentEntity for the list, and a
 * bare BaseEntity from loadnoticeSms.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetSmsContentEntity;

public interface IMessageViewCon extends IBaseView {
    void loadBanner(GetAdvEntity bean);
    void loadnoticeSms(BaseEntity bean);
    void loadGetSmsConList(GetSmsContentEntity bean);
}
