/*
 * Loads the news feed and the banner for IGetFeedsView through two independent Retrofit calls.
 * Each builds an ArrayMap with the view's user id and machine code, enqueues the call and stores
 * it so cancelRequests can stop it. Callbacks pass successful replies to loadFeeds or loadBanner
 * and everything else to showFailedError. Only the feed request touches the busy indicators.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.getFeedsEntity;
import com.milalin.android.steelpad.presenter.FeedsContract;
import com.milalin.android.steelpad.ui.viewinterface.IGetFeedsView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedsPresenter extends BasePresenter implements FeedsContract {
    /**
     * One slot per request kind: a repeated getFeeds or getBanner replaces the stored call,
     * leaving only the newest one cancellable.
     */
    private Call<getFeedsEntity> feedsCall = null;
    private Call<GetAdvEntity> bannerCall;

    private IGetFeedsView view = null;

    public FeedsPresenter(IGetFeedsView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取资讯信息
     */
    @Override
    public void getFeeds() {
        view.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        feedsCall = RetrofitClient.create(SteelPadApi.class).queryFeeds(map);
        feedsCall.enqueue(new Callback<getFeedsEntity>() {
            @Override
            public void onResponse(Call<getFeedsEntity> call, Response<getFeedsEntity> response) {
                // Both indicators are hidden on every outcome even though only showLoading is
                // raised here, so a caller that raised the progress indicator before calling
                // getFeeds also has it cleared.
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadFeeds(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<getFeedsEntity> call, Throwable t) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 获取banner图
     */
    @Override
    public void getBanner(String type,String id) {
        // No indicator is raised or hidden for the banner, so it can load alongside getFeeds
        // without changing their busy state. Its failures still reach showFailedError.
        Map<String, String> map = new ArrayMap<>();
        map.put("type",type);
        map.put("id",id);
        map.put("machineCode", view.getMachineCode());
        map.put("userId",view.getCurrentUserId());
        bannerCall = RetrofitClient.create(SteelPadApi.class).getAdv(map);
        bannerCall.enqueue(new Callback<GetAdvEntity>() {
            @Override
            public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    view.loadBanner(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetAdvEntity> call, Throwable t) {
                view.showFailedError(t.getMessage());
            }
        });
    }


    @Override
    public void cancelRequests() {
        if (feedsCall != null) {
            feedsCall.cancel();
        }
        if (bannerCall != null) {
            bannerCall.cancel();
        }
    }
}
