/*
 * Loads feedback options for one object type.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 反馈选项
 */
public interface ISuggestPresenter {
    void loadSuggest(String objectType);

    void cancel();
}
