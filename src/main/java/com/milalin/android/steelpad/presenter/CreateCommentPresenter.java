/*
 * Sends a new comment or reply to the server and reports the outcome to the comment view.
 * createReply puts its arguments, plus the user id and machine code read from the view, into one
 * parameter map. It then builds a call through SteelPadApi and enqueues it. The callback hides the
 * view's indicators, then passes back either the parsed body or an error message. The pending call
 * is kept in a field so cancel can stop it.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.CreateReplyEntity;
import com.milalin.android.steelpad.presenter.ICreateCommentPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICreateCommentView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc : 发表评论与回复
 */

public class CreateCommentPresenter extends BasePresenter implements ICreateCommentPresenter {
    private ICreateCommentView commentView;
    /**
     * Holds only the latest request; a second createReply overwrites it, so cancel reaches only
     * that one.
     */
    private Call<CreateReplyEntity> replyCall;

    public CreateCommentPresenter(ICreateCommentView view) {
        super(view);
        commentView = view;
    }

    @Override
    public void createReply(String replyIds, String topicId, String channelId, String objectType, String objectId, String objectTitle, String content, String objectCreateId, String objectCreateTime) {
        commentView.showProgress();
        Map<String, String> map = new ArrayMap<>();
        map.put("replyIds", replyIds);
        map.put("topicId", topicId);
        map.put("channlId", channelId);
        map.put("objectType", objectType);
        map.put("objectId", objectId);
        map.put("objectTitle", objectTitle);
        map.put("content", content);
        map.put("objectCreateId", objectCreateId);
        map.put("objectCreateTime", objectCreateTime);
        map.put("userId", commentView.getCurrentUserId());
        map.put("machineCode", commentView.getMachineCode());
        map.put("protocolVersion", "4.4.0");
        // A fresh Call is built for each submit, since a Retrofit Call can be enqueued only once.
        replyCall = RetrofitClient.create(SteelPadApi.class).createReply(map);
        replyCall.enqueue(new Callback<CreateReplyEntity>() {
            @Override
            public void onResponse(Call<CreateReplyEntity> call, Response<CreateReplyEntity> response) {
                commentView.hideLoading();
                commentView.hideProgress();
                // For a non-2xx status Retrofit leaves body() null, so PhoneUtils receives the
                // code together with a possibly null body, both for the success test and for the
                // error text.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    commentView.createSuccess(response.body());
                } else {
                    commentView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<CreateReplyEntity> call, Throwable t) {
                commentView.hideLoading();
                commentView.hideProgress();
                // Runs on network or parse errors and also after cancel(), so a cancellation
                // reaches the view as a failure message.
                commentView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        if (replyCall != null) replyCall.cancel();
    }
}
