/*
 * Extends IBaseView with createSuccess, which receives a CreateReplyEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.CreateReplyEntity;

public interface ICreateCommentView extends IBaseView {
    void createSuccess(CreateReplyEntity createReplyEntity);
}
