/*
 * Callback contract for a screen that receives a loaded SectionsEntity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.SectionsEntity;

public interface ISubjectDetailView extends IBaseView{
    void getSections(SectionsEntity sections);
}
