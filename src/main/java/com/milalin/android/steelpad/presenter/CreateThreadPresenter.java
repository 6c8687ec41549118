/*
 * Posts a thread with a title, content and a list of picture paths.
 */
package com.milalin.android.steelpad.presenter;

import java.util.List;

/**
 * 发帖
 */
public interface CreateThreadPresenter {
    void createThread(String title, String content, List<String> pictures);

    void cancel();
}
