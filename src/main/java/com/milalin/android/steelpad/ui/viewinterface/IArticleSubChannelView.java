/*
 * Extends IBaseView with loadChannel, which receives a GetChannelEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetChannelEntity;

public interface IArticleSubChannelView extends IBaseView {
    void loadChannel(GetChannelEntity entity);
}
