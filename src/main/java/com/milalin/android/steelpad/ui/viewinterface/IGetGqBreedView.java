/*
 * Callback contract over IBaseView for breed results, a cache-clear result and publish logs;
 * loadBreed and loadSigleBreed take the same GetBreedAndLogsEntity type, so the implementer tells
 * the two apart only by which method is invoked.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetBreedAndLogsEntity;
import com.milalin.android.steelpad.bean.GetGqPublishBreedLogsEntity;

public interface IGetGqBreedView extends IBaseView {
    void loadBreed(GetBreedAndLogsEntity bean);
    void cleanBreedCache(BaseEntity bean);
    void getGqPublishBreedLogs(GetGqPublishBreedLogsEntity bean);
    void loadSigleBreed(GetBreedAndLogsEntity bean);
}
