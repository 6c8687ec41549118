/*
 * Callback contract over IBaseView delivering a bare BaseEntity from logout and a VersionEntity
 * from getVersion.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.VersionEntity;

public interface ISetingView extends  IBaseView{
    void logout(BaseEntity bean);
    void getVersion(VersionEntity bean);
}
