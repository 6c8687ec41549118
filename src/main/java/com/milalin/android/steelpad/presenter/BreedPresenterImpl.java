/*
 * Loads the channel list for one breed. loadChannels sends the breed id with the view's user id
 * and machine code to SteelPadApi.getChannelsByBreed. When PhoneUtils.isSuccess accepts the reply,
 * the body goes to the view's loadTab; otherwise an error is shown. The single Call field lets
 * cancelRequests stop the latest request.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.presenter.BreedPresenter2;
import com.milalin.android.steelpad.ui.viewinterface.IBreedView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

public class BreedPresenterImpl extends BasePresenter implements BreedPresenter2 {

    private retrofit2.Call<GetChannelEntity> channelCall;

    private IBreedView breedView;

    public BreedPresenterImpl(IBreedView view) {
        super(view);
        breedView = view;
    }

    @Override
    public void loadChannels(String breedId) {
        // Matched by hideLoading in both callbacks, so the indicator clears on any outcome.
        breedView.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("breedId", breedId);
        map.put("userId", breedView.getCurrentUserId());
        map.put("machineCode", breedView.getMachineCode());
        // Repeated calls replace channelCall, so only the newest request is cancellable.
        channelCall = RetrofitClient.create(SteelPadApi.class).getChannelsByBreed(map);
        channelCall.enqueue(new retrofit2.Callback<GetChannelEntity>() {
            @Override
            public void onResponse(retrofit2.Call<GetChannelEntity> call, retrofit2.Response<GetChannelEntity> response) {
                breedView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    breedView.loadTab(response.body());
                }else {
                    breedView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GetChannelEntity> call, Throwable t) {
                breedView.hideLoading();
                // The throwable's message, possibly null, is shown as the error.
                breedView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // A call cancelled while in flight still reaches onFailure, which hides the loading
        // indicator and passes the cancellation message to showFailedError.
        if (channelCall != null) {
            channelCall.cancel();
        }
    }
}
