/*
 * Extends IBaseView with three callbacks: loadBanner takes a GetAdvEntity, getForumNotice a
 * ForumNoticeEntity, and signSuccess a ForumSignEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.ForumNoticeEntity;
import com.milalin.android.steelpad.bean.ForumSignEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;

public interface ICommunityView extends IBaseView {
    void loadBanner(GetAdvEntity getAdvEntity);

    void getForumNotice(ForumNoticeEntity forumNoticeEntity);

    void signSuccess(ForumSignEntity signEntity);
}
