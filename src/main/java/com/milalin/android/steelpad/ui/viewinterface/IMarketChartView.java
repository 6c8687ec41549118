/*
 * Single-callback contract over IBaseView delivering a GetMarketChartEntity for chart data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import com.milalin.android.steelpad.bean.GetMarketChartEntity;

public interface IMarketChartView extends IBaseView{
    void loadChartData(GetMarketChartEntity bean);
}
