/*
 * Lists pages of the user's own forum threads and deletes one thread by id for an
 * IMyCommunityForumPageView. Each request adds the user id and machine code, enqueues a
 * SteelPadApi call, and stores the Call for cancelRequests. PhoneUtils.isSuccess on status code
 * and body sends results either to loadListData or batchDelSuccess or to showFailedError. Loading
 * a page shows the loading indicator, deleting shows none, and every callback hides both loading
 * and progress.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.QueryMyForumThreadEntity;
import com.milalin.android.steelpad.presenter.IMyCommunityForumPagePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IMyCommunityForumPageView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommunityForumPagePresenter extends BasePresenter implements IMyCommunityForumPagePresenter {
    /**
     * Replaced by each loadForumThreads call, so only the newest page request can be cancelled.
     */
    private Call<QueryMyForumThreadEntity> forumThreadCall;
    private Call<BaseEntity> deleteCall;
    private IMyCommunityForumPageView view;

    public MyCommunityForumPagePresenter(IMyCommunityForumPageView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadForumThreads(int page) {
        // Shows loading first; the callbacks hide loading and progress before reporting.
        view.showLoading();
        Map<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(page));
        // 20 threads per page; page is sent as its decimal string.
        params.put("size", "20");
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        // The response type QueryMyForumThreadEntity is handed unchanged to loadListData.
        forumThreadCall = RetrofitClient.create(SteelPadApi.class).queryMyForumThreadPage(params);
        forumThreadCall.enqueue(new Callback<QueryMyForumThreadEntity>() {
            @Override
            public void onResponse(Call<QueryMyForumThreadEntity> call, Response<QueryMyForumThreadEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryMyForumThreadEntity> call, Throwable throwable) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void deleteForumThread(String id) {
        // No indicator is shown before this request, while its callbacks still hide both.
        Map<String, String> params = new ArrayMap<>();
        // One thread id per request, sent under "id".
        params.put("id", id);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        deleteCall = RetrofitClient.create(SteelPadApi.class).deleteForumThread(params);
        deleteCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    // batchDelSuccess takes no argument, so the deleted id is not passed back from
                    // here.
                    view.batchDelSuccess();
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Null checks cover a screen that never started one of the two requests.
        if (null != forumThreadCall) forumThreadCall.cancel();
        if (null != deleteCall) deleteCall.cancel();
    }
}
