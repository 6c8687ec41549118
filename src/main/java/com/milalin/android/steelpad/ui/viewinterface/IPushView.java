/*
 * Single-callback contract over IBaseView; loadnoticeSms receives a bare BaseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;

public interface IPushView extends IBaseView {
    void loadnoticeSms(BaseEntity bean);
}
