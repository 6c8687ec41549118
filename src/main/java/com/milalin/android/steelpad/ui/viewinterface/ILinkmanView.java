/*
 * Callback contract over IBaseView: a list query returns LinkmanEntity, while delete, create and
 * update each return only a bare BaseEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.LinkmanEntity;

public interface ILinkmanView extends IBaseView{
    void queryLinkmanList(LinkmanEntity bean);
    void deleteLinkman(BaseEntity bean);
    void createLinkman(BaseEntity bean);
    void updateLinkman(BaseEntity bean);
}
