/*
 * Reports a share action to the server through createShareLottery and passes the response to
 * IShareView. share puts the caller's object, type, channel and company values into a map with the
 * view's user id and machine code, stores the Call and enqueues it. shareChannel decides whether
 * each callback hides progress. The outcome then goes to shareSuccess or showFailedError.
 * cancelRequests stops the stored call.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.LotteryEntity;
import com.milalin.android.steelpad.ui.viewinterface.IShareView;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.SharePresenter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 分享逻辑层实现
 */
public class SharePresenterImpl extends BasePresenter implements SharePresenter {
    private IShareView shareView;
    /**
     * Reassigned by every share call, so cancelRequests reaches only the latest one.
     */
    private Call<LotteryEntity> shareCall;

    public SharePresenterImpl(IShareView shareView) {
        super(shareView);
        this.shareView = shareView;
    }

    @Override
    public void share(String shortCompanyName,String objectId, String objectName, String type, String shareChannel) {
        // share never shows progress itself; the callbacks may hide an indicator raised elsewhere.
        Map<String, String> params = new ArrayMap<>();
        params.put("objectId", objectId);
        params.put("objectName", objectName);
        params.put("type", type);
        params.put("shareChannel", shareChannel);
        params.put("shortCompanyName", shortCompanyName);
        // channelId and channelName are always sent as fixed literals, not taken from the caller
        // or the view.
        params.put("channelId", "");
        params.put("channelName", "");
        params.put("userId", shareView.getCurrentUserId());
        params.put("machineCode", shareView.getMachineCode());
        shareCall = RetrofitClient.create(SteelPadApi.class).createShareLottery(params);
        shareCall.enqueue(new Callback<LotteryEntity>() {
            @Override
            public void onResponse(Call<LotteryEntity> call, Response<LotteryEntity> response) {
                // shareChannel is captured by this callback, so it must stay effectively final and
                // must be non-null for contains. contains is a substring test: "6" and "16" both
                // leave progress as it is, while "2" hides it.
                if(shareChannel.contains("6")){

                }else{
                    shareView.hideProgress();
                }

                // Runs whichever way the branch above went; a non-2xx status gives a null body
                // here.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 分享成功
                    shareView.shareSuccess(response.body());
                } else {
                    // 分享失败
                    shareView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<LotteryEntity> call, Throwable t) {
                // On a network failure the progress indicator is hidden under the same rule as
                // onResponse, then the error is shown.
                if (!shareChannel.contains("6")) {
                    shareView.hideProgress();
                }
                shareView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // shareCall is null until share first runs.
        if (shareCall != null) {
            shareCall.cancel();
        }
    }
}
