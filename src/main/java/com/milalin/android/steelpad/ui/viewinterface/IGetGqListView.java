/*
 * Callback contract over IBaseView: one method delivers list data, and the four others take no
 * arguments and only signal completion.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetMyGqListEntity;

public interface IGetGqListView extends IBaseView {
    void loadListData(GetMyGqListEntity bean);
    void deleteSuccess();
    void freshSuccess();
    void dealFinishSuccess();
    void removeSuccess();
}
