/*
 * Lists pages of the user's forum replies and deletes one reply by id for an
 * IMyCommunityReplyView. Both methods add the user id and machine code to their parameters,
 * enqueue a SteelPadApi call, and keep the Call in a field that cancelRequests later cancels. Each
 * callback hides progress and then loading, then uses PhoneUtils.isSuccess on status and body to
 * choose between loadListData or batchDelSuccess and showFailedError. Both requests show the
 * loading indicator before they start.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageEntity;
import com.milalin.android.steelpad.presenter.CommunityReplyPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IMyCommunityReplyView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommunityReplyPresenter extends BasePresenter implements CommunityReplyPresenter {
    /**
     * Holds only the latest reply-page call; a newer loadReplies replaces it.
     */
    private Call<QueryBbsReplyPageEntity> replyCall;
    private Call<BaseEntity> deleteCall;
    private IMyCommunityReplyView view;

    public MyCommunityReplyPresenter(IMyCommunityReplyView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadReplies(int page) {
        // Loading is shown here and cleared in both callbacks together with progress.
        view.showLoading();
        Map<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(page));
        // Fixed page size of 20, with page sent as its decimal string, so page 4 becomes "4".
        params.put("size", "20");
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        // The body is a QueryBbsReplyPageEntity, passed whole to loadListData.
        replyCall = RetrofitClient.create(SteelPadApi.class).queryMyForumReplyPage(params);
        replyCall.enqueue(new Callback<QueryBbsReplyPageEntity>() {
            @Override
            public void onResponse(Call<QueryBbsReplyPageEntity> call, Response<QueryBbsReplyPageEntity> response) {
                view.hideProgress();
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryBbsReplyPageEntity> call, Throwable throwable) {
                view.hideProgress();
                view.hideLoading();
                view.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void deleteReply(String id) {
        // Unlike the delete methods in the other presenters, this one shows loading rather than
        // progress; the callbacks hide both either way.
        view.showLoading();
        Map<String, String> params = new ArrayMap<>();
        // A single reply id is sent under "id".
        params.put("id", id);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        deleteCall = RetrofitClient.create(SteelPadApi.class).deleteForumReply(params);
        deleteCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    // Success carries no body to the view; the response is used only for the
                    // isSuccess check.
                    view.batchDelSuccess();
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                view.hideProgress();
                view.hideLoading();
                view.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Either field may still be null if its request never ran, hence the checks.
        if (null != replyCall) replyCall.cancel();
        if (null != deleteCall) deleteCall.cancel();
    }
}
