/*
 * Loads futures data and hands each result to the matching view callback: channel tabs, research,
 * the per-exchange market and one contract's detail. Each load shows the loading state, builds
 * params() with the user id and machine code, and keeps its Call so that cancelRequests can stop
 * it. All four loads share FuturesCallback. A constant tells it which view method receives a
 * successful body.
 */
package com.milalin.android.steelpad.presenter.impl;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.FuturesEntity;
import com.milalin.android.steelpad.presenter.BasePresenter;
import com.milalin.android.steelpad.presenter.FuturesPresenter;
import com.milalin.android.steelpad.presenter.RetrofitClient;
import com.milalin.android.steelpad.ui.viewinterface.IFuturesView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 期货
 */
public class FuturesPresenterImpl extends BasePresenter implements FuturesPresenter {

    /** 各请求的结果交给视图的哪个回调 */
    private static final int TAB = 0;
    private static final int RESEARCH = 1;
    private static final int MARKET = 2;
    private static final int DETAIL = 3;

    private IFuturesView view;
    /**
     * Only the latest call of each kind is kept; a repeated load replaces the earlier one.
     */
    private Call<FuturesEntity> tabCall;
    private Call<FuturesEntity> researchCall;
    private Call<FuturesEntity> marketCall;
    private Call<FuturesEntity> detailCall;

    public FuturesPresenterImpl(IFuturesView view) {
        super(view);
        this.view = view;
    }

    /**
     * A new map is built per call, so the code key that loadFuturesDetail adds stays on that one
     * request.
     */
    private Map<String, String> params() {
        Map<String, String> map = new ArrayMap<>();
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        return map;
    }

    @Override
    public void loadFuturesTab() {
        view.showLoading();
        tabCall = RetrofitClient.create(SteelPadApi.class).getFuturesChannel(params());
        tabCall.enqueue(new FuturesCallback(TAB));
    }

    @Override
    public void loadResearchTab() {
        view.showLoading();
        researchCall = RetrofitClient.create(SteelPadApi.class).getFuturesResearch(params());
        researchCall.enqueue(new FuturesCallback(RESEARCH));
    }

    /**
     * @param type 交易所：sqs 上期所，dss 大商所，zss 郑商所
     */
    @Override
    public void loadFuturesMarket(String type) {
        view.showLoading();
        // The exchange type is passed to the API as its own argument, separate from the query map.
        marketCall = RetrofitClient.create(SteelPadApi.class).getFuturesByType(type, params());
        marketCall.enqueue(new FuturesCallback(MARKET));
    }

    @Override
    public void loadFuturesDetail(String code) {
        view.showLoading();
        Map<String, String> map = params();
        map.put("code", code);
        detailCall = RetrofitClient.create(SteelPadApi.class).getFuturesDetail(map);
        detailCall.enqueue(new FuturesCallback(DETAIL));
    }

    @Override
    public void cancelRequests() {
        if (tabCall != null) {
            tabCall.cancel();
        }
        if (researchCall != null) {
            researchCall.cancel();
        }
        if (marketCall != null) {
            marketCall.cancel();
        }
        if (detailCall != null) {
            detailCall.cancel();
        }
    }

    /**
     * An inner class so it can reach the presenter's view; which selects the view callback for a
     * successful body.
     */
    private class FuturesCallback implements Callback<FuturesEntity> {
        private final int which;

        FuturesCallback(int which) {
            this.which = which;
        }

        @Override
        public void onResponse(Call<FuturesEntity> call, Response<FuturesEntity> response) {
            view.hideLoading();
            // When the code or body fails the check, the error is shown and no data callback runs.
            if (!PhoneUtils.isSuccess(response.code(), response.body())) {
                view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                return;
            }
            switch (which) {
                case TAB:
                    view.loadFuturesTab(response.body());
                    break;
                case RESEARCH:
                    view.loadFuturesTabResearch(response.body());
                    break;
                case MARKET:
                    view.loadFuturesMarket(response.body());
                    break;
                // DETAIL has no case of its own: it and any unknown value reach loadFuturesDetail.
                default:
                    view.loadFuturesDetail(response.body());
                    break;
            }
        }

        @Override
        public void onFailure(Call<FuturesEntity> call, Throwable t) {
            view.hideLoading();
            // A call stopped by cancelRequests also ends here. The isCanceled check keeps it from
            // showing an error, while hideLoading still runs.
            if (!call.isCanceled()) {
                view.showFailedError(t.getMessage());
            }
        }
    }
}
