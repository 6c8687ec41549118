/*
 * Gathers data for a price detail screen: chart data for a market code, an article list, dealers
 * for a market and recommended dealers for a table. Each is an asynchronous Retrofit call that
 * reports back to the view. All four show the loading indicator and hide it in both callbacks.
 * Successes go to a separate view method per request, and failures go to showFailedError.
 * loadDealers and loadDealerRecomds share dealersCall, so cancelRequests can stop only whichever
 * of those two started last, along with the latest chart and article calls.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.GetDealersEntity;
import com.milalin.android.steelpad.bean.GetIndexEntity;
import com.milalin.android.steelpad.bean.QueryMarketDetailEntity;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.DealersPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IPriceDetailView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriceDetailPresenter extends BasePresenter implements DealersPresenter {
    private Call<GetIndexEntity> indexCall;
    private Call<QueryMarketDetailEntity> detailCall;
    private Call<GetDealersEntity> dealersCall;
    private IPriceDetailView view;
    public PriceDetailPresenter(IPriceDetailView view) {
        super(view);
        this.view=view;
    }

    @Override
    public void loadChart(String mcode) {
        // Each request calls showLoading and hideLoading on its own, with no count of how many are
        // in flight.
        view.showLoading();
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("mcode", mcode);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        indexCall = RetrofitClient.create(SteelPadApi.class).getMarketDatas(params);
        indexCall.enqueue(new Callback<GetIndexEntity>() {
            @Override
            public void onResponse(Call<GetIndexEntity> call, Response<GetIndexEntity> response) {
                view.hideLoading();
                // Chart data reaches the view only when PhoneUtils.isSuccess accepts both the HTTP
                // code and the body.
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    view.loadChartData(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetIndexEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadArticles(String tId, String mId, String code) {
        view.showLoading();
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("tId", tId);
        params.put("mId", mId);
        params.put("code", code);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        // Reassigning detailCall leaves any earlier article request running and out of reach of
        // cancelRequests.
        detailCall = RetrofitClient.create(SteelPadApi.class).getMarketDetail(params);
        detailCall.enqueue(new Callback<QueryMarketDetailEntity>() {
            @Override
            public void onResponse(Call<QueryMarketDetailEntity> call, Response<QueryMarketDetailEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    // The article body is handed on unchanged; the error branch builds its message
                    // from the same code and body pair.
                    view.loadArticleList(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryMarketDetailEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadDealers(String marketId) {
        view.showLoading();
        // Unlike the other requests, the market id, user id and machine code go to the API as
        // separate arguments instead of a map.
        dealersCall = RetrofitClient.create(SteelPadApi.class).getMarketDealers(marketId, view.getCurrentUserId(), view.getMachineCode());
        dealersCall.enqueue(new Callback<GetDealersEntity>() {
            @Override
            public void onResponse(Call<GetDealersEntity> call, Response<GetDealersEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    // A market dealer list goes to loadDealersList, while the same entity type
                    // from loadDealerRecomds goes to getDealerRecomdsList.
                    view.loadDealersList(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetDealersEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadDealerRecomds(String tableId) {
        view.showLoading();
        // Overwrites the dealersCall set by loadDealers, so a dealer request still running can no
        // longer be cancelled here.
        dealersCall = RetrofitClient.create(SteelPadApi.class).getDealersByTable(tableId, view.getCurrentUserId(), view.getMachineCode());
        dealersCall.enqueue(new Callback<GetDealersEntity>() {
            @Override
            public void onResponse(Call<GetDealersEntity> call, Response<GetDealersEntity> response) {
                view.hideLoading();
                if(PhoneUtils.isSuccess(response.code(),response.body())){
                    // Recommended dealers use the same PhoneUtils.isSuccess check and error
                    // message as the other requests.
                    view.getDealerRecomdsList(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetDealersEntity> call, Throwable t) {
                view.hideLoading();
                // Failures, including cancellation, hide the indicator and show the throwable's
                // message.
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Cancels the shared dealer call, then the article call, then the chart call; the null
        // checks skip any that never started.
        if (dealersCall!=null){
            dealersCall.cancel();
        }
        if (detailCall!=null){
            detailCall.cancel();
        }
        if (indexCall!=null){
            indexCall.cancel();
        }
    }
}
