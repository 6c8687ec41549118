/*
 * Declares paged loading of subjects filtered by keywords, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 专题列表
 */
public interface SubjectPresenter {
    void loadSubjects(String keywords, int page);

    void cancelRequests();
}
