/*
 * Loads the channels under a given channel id for a sub-channel screen, through one of two
 * endpoints, and passes the parsed GetChannelEntity to the view. Both loaders share one call field
 * and the same success method on the view, so cancel() stops whichever request started last. Each
 * request shows the loading indicator and clears it on every callback path before delivering data
 * or an error message.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.presenter.ArticleChannelPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IArticleSubChannelView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import android.support.v4.util.ArrayMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleSubChannelPresenter extends BasePresenter implements ArticleChannelPresenter {

    private IArticleSubChannelView view;

    /**
     * Shared by both loaders, so starting one replaces the other's reference.
     */
    private Call<GetChannelEntity> call;

    public ArticleSubChannelPresenter(IArticleSubChannelView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadChannel(String channelId) {
        view.showLoading();
        Map<String, String> param = new ArrayMap<>();
        param.put("channelId", channelId);
        param.put("userId", view.getCurrentUserId());
        param.put("machineCode", view.getMachineCode());

        // This method uses getSonChannels; loadSubChannel sends the same three parameters to
        // getBreedChannelChildren instead.
        call = retrofit.create(SteelPadApi.class).getSonChannels(param);
        call.enqueue(new Callback<GetChannelEntity>() {
            @Override
            public void onResponse(Call<GetChannelEntity> call, Response<GetChannelEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadChannel(response.body());
                } else {
                    // The error text comes from PhoneUtils, built from the status code and the
                    // body. Retrofit leaves the body null for non-2xx responses.
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetChannelEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadSubChannel(String channelId) {
        view.showLoading();
        Map<String, String> param = new ArrayMap<>();
        param.put("channelId", channelId);
        param.put("userId", view.getCurrentUserId());
        param.put("machineCode", view.getMachineCode());

        call = retrofit.create(SteelPadApi.class).getBreedChannelChildren(param);
        call.enqueue(new Callback<GetChannelEntity>() {
            @Override
            public void onResponse(Call<GetChannelEntity> call, Response<GetChannelEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // Both endpoints report through view.loadChannel, so a caller that needs to
                    // tell the two lists apart must track which method it called.
                    view.loadChannel(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetChannelEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
