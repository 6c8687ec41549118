/*
 * Community thread list filtered by title and digest, with a page number, plus hot threads.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 社区帖子列表及热帖
 */
public interface ICommunityListPresenter {
    void loadThreadList(String title, String digest, int pageNum);

    void loadHotThreadList();

    void cancel();
}
