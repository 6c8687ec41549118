/*
 * Fetches chart data for one market and hands it to the chart view. loadChart shows a loading
 * indicator and sends the market id under the key "tableId", along with the view's user id and
 * machine code. It stores the enqueued call so cancelRequests can stop it. Both callbacks hide the
 * indicator before delivering either the parsed chart or an error message.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetMarketChartEntity;
import com.milalin.android.steelpad.presenter.IMarketChartPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IMarketChartView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketChartPresenter extends BasePresenter implements IMarketChartPresenter {
    private Call<GetMarketChartEntity> chartCall;
    private IMarketChartView chartView;

    public MarketChartPresenter(IMarketChartView baseView) {
        super(baseView);
        chartView = baseView;
    }

    @Override
    public void loadChart(String marketId) {
        chartView.showLoading();
        Map<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("tableId", marketId);
        params.put("userId", chartView.getCurrentUserId());
        params.put("machineCode", chartView.getMachineCode());
        chartCall = RetrofitClient.create(SteelPadApi.class).getMarketChart(params);
        chartCall.enqueue(new Callback<GetMarketChartEntity>() {
            @Override
            public void onResponse(Call<GetMarketChartEntity> call, Response<GetMarketChartEntity> response) {
                // Only hideLoading is called here. Unlike most callbacks in the other presenters,
                // this one does not call hideProgress.
                chartView.hideLoading();

                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    chartView.loadChartData(response.body());
                } else {
                    chartView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetMarketChartEntity> call, Throwable throwable) {
                // Reached on transport errors and also when cancelRequests cancels the call, since
                // Retrofit reports cancellation through onFailure. A cancelled chart load
                // therefore also shows an error message.
                chartView.hideLoading();
                chartView.showFailedError(throwable.getMessage());
            }
        });

    }

    @Override
    public void cancelRequests() {
        if (chartCall != null) {
            chartCall.cancel();
        }
    }
}
