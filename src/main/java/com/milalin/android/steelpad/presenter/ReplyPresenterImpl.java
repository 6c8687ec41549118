/*
 * Loads one page of replies attached to an object, chosen by objectType and objectId, and passes
 * the page to the view. The request declares a protocol version alongside the page and user
 * fields. Only the loading indicator is shown here, but both it and the progress indicator are
 * hidden on every outcome.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.QueryReplyPageEntity;
import com.milalin.android.steelpad.presenter.ReplyPresenter2;
import com.milalin.android.steelpad.ui.viewinterface.IReplyView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyPresenterImpl extends BasePresenter implements ReplyPresenter2 {
    private Call<QueryReplyPageEntity> replyCall;
    private IReplyView replyView;

    public ReplyPresenterImpl(IReplyView view) {
        super(view);
        this.replyView = view;
    }

    /**
     * currentPage is turned into a string, so page 3 goes out as "3". The page size is fixed at
     * 20.
     */
    @Override
    public void queryReplies(String objectType, String objectId, int currentPage) {
        replyView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("objectType", objectType);
        map.put("objectId", objectId);
        map.put("page", String.valueOf(currentPage));
        map.put("size", "20");
        map.put("machineCode", replyView.getMachineCode());
        map.put("userId", replyView.getCurrentUserId());
        map.put("protocolVersion", "4.4.0");
        replyCall = RetrofitClient.create(SteelPadApi.class).queryReplyPage(map);
        replyCall.enqueue(new Callback<QueryReplyPageEntity>() {
            @Override
            public void onResponse(Call<QueryReplyPageEntity> call,
                          Response<QueryReplyPageEntity> response) {
                replyView.hideLoading();
                replyView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    replyView.loadListData(response.body());
                } else {
                    replyView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryReplyPageEntity> call, Throwable throwable) {
                replyView.hideLoading();
                replyView.hideProgress();
                replyView.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     * Stops only the latest reply call; an earlier page request that was replaced in the field is
     * not reached.
     */
    @Override
    public void cancelRequests() {
        if (replyCall != null) {
            replyCall.cancel();
        }
    }
}
