/*
 * Loads pages of replies addressed to the current user, 20 per page, through one stored Retrofit
 * call. The callback hides both the progress and loading indicators before handing the body to
 * loadListData or showing an error message built from the response. cancel() stops the latest
 * call.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageToMeEntity;
import com.milalin.android.steelpad.presenter.ICommunityMessagePresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityMessageView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityMessagePresenter extends BasePresenter implements ICommunityMessagePresenter {
    private ICommunityMessageView view;
    /**
     * Package-private unlike the view field, and replaced on every loadReplies, so only the newest
     * request can be cancelled.
     */
    Call<QueryBbsReplyPageToMeEntity> replyRequest;

    public CommunityMessagePresenter(ICommunityMessageView view) {
        super(view);
        this.view = view;
    }

    /**
     * pageNum 1 sends page="1" and size="20" together with the user id and machine code.
     */
    @Override
    public void loadReplies(int pageNum) {
        view.showLoading();
        Map<String, String> body = new ArrayMap<>();
        body.put("page", String.valueOf(pageNum));
        body.put("size", String.valueOf(20));
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
        replyRequest = RetrofitClient.create(SteelPadApi.class).queryForumNoticePage(body);
        replyRequest.enqueue(new Callback<QueryBbsReplyPageToMeEntity>() {
            @Override
            public void onResponse(Call<QueryBbsReplyPageToMeEntity> call, Response<QueryBbsReplyPageToMeEntity> response) {
                // Progress is hidden along with loading, clearing an indicator the view may have
                // shown itself before calling.
                view.hideProgress();
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryBbsReplyPageToMeEntity> call, Throwable t) {
                view.hideProgress();
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        if (replyRequest != null) {
            replyRequest.cancel();
        }
    }
}
