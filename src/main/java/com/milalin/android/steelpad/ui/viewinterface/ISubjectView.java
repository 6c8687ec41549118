/*
 * Callback contract for a screen that builds a header view and receives a SubjectEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.SubjectEntity;

public interface ISubjectView extends IBaseView {

    void createHeaderView();
    void getSubject(SubjectEntity subject);
}
