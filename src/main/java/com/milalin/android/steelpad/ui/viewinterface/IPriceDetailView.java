/*
 * Callback contract over IBaseView for chart, article and dealer data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetDealersEntity;
import com.milalin.android.steelpad.bean.GetIndexEntity;
import com.milalin.android.steelpad.bean.QueryMarketDetailEntity;

public interface IPriceDetailView extends IBaseView {
    void loadChartData(GetIndexEntity bean);
    void loadArticleList(QueryMarketDetailEntity bean);
    void loadDealersList(GetDealersEntity bean);
    /**
     * Takes the same GetDealersEntity as loadDealersList, so the two dealer lists differ only by
     * which method is invoked.
     */
    void getDealerRecomdsList(GetDealersEntity bean);
}
