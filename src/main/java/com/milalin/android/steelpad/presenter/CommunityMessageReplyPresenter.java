/*
 * Sends a reply to a forum thread and tells the view when the server accepts it. The reply text
 * passes through HtmlUtils.encode before it goes into the form, while the thread id and reply ids
 * are sent unchanged, with protocol version "4.3.0". The progress indicator is shown at the start
 * and hidden in both callbacks; cancel() stops the stored call.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.presenter.ICommunityMessageReplyPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityMessageReplyView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息回复管理
 */
public class CommunityMessageReplyPresenter extends BasePresenter implements ICommunityMessageReplyPresenter {
    private Call<BaseEntity> request;
    private ICommunityMessageReplyView view;

    public CommunityMessageReplyPresenter(ICommunityMessageReplyView view) {
        super(view);
        this.view = view;
    }

    /**
     * tid fills threadId and rids fills replyIds; rids is sent as a single string, so a caller
     * with several ids must join them itself.
     */
    @Override
    public void sendReply(String tid, String content, String rids) {
        view.showProgress();
        Map<String, String> body = new ArrayMap<>();
        body.put("threadId", tid);
        body.put("content", HtmlUtils.encode(content));
        body.put("replyIds", rids);
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
        body.put("protocolVersion", "4.3.0");
        request = RetrofitClient.create(SteelPadApi.class).createForumReply(body);
        request.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // Success passes no data to the view; only the error path uses the code and
                    // body, to build its message.
                    view.sendSuccess();
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

}
