/*
 * Declares loading the sections of one subject, plus request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 专题详情：栏目列表
 */
public interface SubjectDetailPresenter {
    void loadSections(String subjectId);

    void cancelRequests();
}
