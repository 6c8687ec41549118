/*
 * Extends IBaseView with sendSuccess, which receives a BaseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;

public interface ICommunityCreateThreadView extends IBaseView {
    void sendSuccess(BaseEntity entity);
}
