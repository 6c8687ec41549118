/*
 * Fetches one page of push messages of a given type for the current user and passes the parsed
 * page to the view. If the HTTP code or body is not a success, the view gets an error message
 * instead. The call is stored so cancelRequests can stop it, and a new page request replaces the
 * stored call.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.QueryPushMessagesEntity;
import com.milalin.android.steelpad.presenter.PushMessagesPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IQuerPushMessagesView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushMessagesPresenterImpl extends BasePresenter implements PushMessagesPresenter {

    private IQuerPushMessagesView pushMessagesView;
    private Call<QueryPushMessagesEntity> messagesCall;

    public PushMessagesPresenterImpl(IQuerPushMessagesView view) {
        super(view);
        this.pushMessagesView = view;
    }

    /**
     * The page number arrives as a string and is sent unchanged. The page size is fixed at 20 on
     * this side.
     */
    @Override
    public void queryPushMessages(String type, String page) {
        pushMessagesView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("page", page);
        map.put("size", "20");
        map.put("machineCode", pushMessagesView.getMachineCode());
        map.put("userId", pushMessagesView.getCurrentUserId());
        messagesCall = RetrofitClient.create(SteelPadApi.class).queryPushMessages(map);
        messagesCall.enqueue(new Callback<QueryPushMessagesEntity>() {
            @Override
            public void onResponse(Call<QueryPushMessagesEntity> call,
                          Response<QueryPushMessagesEntity> response) {
                // The loading indicator is hidden before either outcome is reported, and again on
                // transport failure below.
                pushMessagesView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    pushMessagesView.querPushMessagesData(response.body());
                } else {
                    pushMessagesView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryPushMessagesEntity> call, Throwable throwable) {
                pushMessagesView.hideLoading();
                pushMessagesView.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (messagesCall != null) {
            messagesCall.cancel();
        }
    }
}
