/*
 * Sends one request carrying the view's user id and machine code to the markOneKeySmsRead
 * endpoint, then reports the result to an IMessageView. A passing response body goes to
 * loadListData, and any other outcome goes to showFailedError. No loading or progress indicator is
 * touched. cancelRequests cancels the call left from the most recent loadList.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.ui.viewinterface.IMessageView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageListPresenter extends BasePresenter {
    /**
     * Null until loadList first runs, then replaced by each later call.
     */
    private Call<BaseEntity> listCall = null;
    private IMessageView view;

    public MessageListPresenter(IMessageView view) {
        super(view);
        this.view = view;
    }

    public void loadList() {
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        // The endpoint is markOneKeySmsRead, and its BaseEntity result is what loadListData
        // receives.
        listCall = RetrofitClient.create(SteelPadApi.class).markOneKeySmsRead(params);
        listCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // PhoneUtils decides success from the status code and body, as in the other
                // presenters.
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                view.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     * 取消已发起的请求
     */
    public void cancelRequests() {
        // Guards against cancelRequests running before any loadList.
        if (null != listCall) listCall.cancel();
    }
}
