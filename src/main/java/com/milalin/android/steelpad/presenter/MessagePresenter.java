/*
 * Serves the message screen with three independent requests: it loads the SMS content of a pack,
 * sends that pack's id to markSmsNoticeRead, and fetches a banner by pId and type. Each method
 * builds its own parameter map, stores its enqueued Retrofit call in a separate field, and
 * forwards either the parsed body or an error message to the view. Only loadSmsContent drives the
 * loading indicator. cancelRequests cancels whichever of the three calls were last started.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetSmsContentEntity;
import com.milalin.android.steelpad.presenter.MessageContract;
import com.milalin.android.steelpad.ui.viewinterface.IMessageViewCon;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagePresenter extends BasePresenter implements MessageContract {
    /**
     * Each call field holds the latest call of its kind and stays null until the matching load
     * method first runs, which is why cancelRequests checks for null.
     */
    private Call<GetSmsContentEntity> smsCall = null;
    private Call<BaseEntity> noticeCall = null;
    private IMessageViewCon messageView = null;
    private Call<GetAdvEntity> bannerCall;


    public MessagePresenter(IMessageViewCon baseView) {
        super(baseView);
        messageView = baseView;
    }

    @Override
    public void loadSmsContent(String packId) {
        // This is the only request in the class that shows the loading indicator. Both callbacks
        // hide it, and the progress indicator too, before reporting.
        messageView.showLoading();
        Map<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("packId", packId);
        params.put("userId", messageView.getCurrentUserId());
        params.put("machineCode", messageView.getMachineCode());
        // A fixed protocol version string goes with this request only. loadNotice and loadBanner
        // send none.
        params.put("protocolVersion", "4.1.0");
        smsCall = RetrofitClient.create(SteelPadApi.class).getSmsContent(params);
        smsCall.enqueue(new Callback<GetSmsContentEntity>() {
            @Override
            public void onResponse(Call<GetSmsContentEntity> call, Response<GetSmsContentEntity> response) {

                messageView.hideLoading();
                messageView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    messageView.loadGetSmsConList(response.body());
                } else {
                    messageView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }


            }

            @Override
            public void onFailure(Call<GetSmsContentEntity> call, Throwable throwable) {

                messageView.hideLoading();
                messageView.hideProgress();
                messageView.showFailedError(throwable.getMessage());

            }
        });

    }

    @Override
    public void loadNotice(String packId) {

        Map<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("packId", packId);
        params.put("userId", messageView.getCurrentUserId());
        params.put("machineCode", messageView.getMachineCode());

        // Sent with a pack id, as in loadSmsContent. No indicator is shown, but failures still
        // reach showFailedError.
        noticeCall = RetrofitClient.create(SteelPadApi.class).markSmsNoticeRead(params);
        noticeCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {

                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // The raw BaseEntity is passed straight to loadnoticeSms.
                    messageView.loadnoticeSms(response.body());
                } else {
                    messageView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                messageView.showFailedError(throwable.getMessage());
            }
        });

    }

    @Override
    public void loadBanner(String pid, String type) {

        // Only pId and type are sent. Unlike every other request in this class, no user id or
        // machine code goes with it.
        Map<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("pId",pid);
        params.put("type",type);

        bannerCall = RetrofitClient.create(SteelPadApi.class).getAdvByPid(params);
        bannerCall.enqueue(new Callback<GetAdvEntity>() {
            @Override
            public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {

                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    messageView.loadBanner(response.body());
                } else {
                    messageView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }


            }

            @Override
            public void onFailure(Call<GetAdvEntity> call, Throwable throwable) {
                // A failed banner fetch surfaces as an error message on the view, just as failed
                // message loads do, rather than being ignored.
                messageView.showFailedError(throwable.getMessage());
            }
        });

    }

    @Override
    public void cancelRequests() {
        // The same null guard applies to all three fields. Retrofit then reports each cancelled
        // in-flight call through its onFailure, which shows an error message on the view.
        if (smsCall != null) {
            smsCall.cancel();
        }
        if (noticeCall != null) {
            noticeCall.cancel();
        }
        if (bannerCall != null) {
            bannerCall.cancel();
        }
    }
}
