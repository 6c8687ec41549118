/*
 * Extends IBaseView with callbacks for breed-and-logs data, breed logs and a cache-clean result.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.BreedLogsEntity;
import com.milalin.android.steelpad.bean.GetBreedAndLogsEntity;

public interface IGetBreedByParentIdView extends IBaseView {

    void loadListData(GetBreedAndLogsEntity entity);
    void loadBreedLogs(BreedLogsEntity entity);
    void cleanBreedCache(BaseEntity entity);

    /**
     * Takes the same GetAdvEntity-free GetBreedAndLogsEntity type as loadListData, so the two
     * differ only by method.
     */
    void getBreedByParentId(GetBreedAndLogsEntity entity);
}
