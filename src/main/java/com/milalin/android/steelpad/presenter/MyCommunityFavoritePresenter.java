/*
 * Loads pages of the user's favourite forum entries and deletes a favourite by id for an
 * IMyCommunityFavoriteView. Both methods add the user id and machine code to their parameters,
 * enqueue a SteelPadApi call, and keep the Call in a field so cancelRequests can stop it. Passing
 * responses, as judged by PhoneUtils.isSuccess on status and body, reach loadListData or
 * batchDelSuccess; rejected responses and failures go to showFailedError. Listing shows the
 * loading indicator and deleting shows progress, and every callback hides both.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.QueryFavoriteForumPageEntity;
import com.milalin.android.steelpad.presenter.IMyCommunityFavoritePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IMyCommunityFavoriteView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommunityFavoritePresenter extends BasePresenter implements IMyCommunityFavoritePresenter {
    /**
     * Holds only the latest page request, so overlapping page loads leave earlier calls
     * uncancellable here.
     */
    private Call<QueryFavoriteForumPageEntity> favoriteCall;
    private Call<BaseEntity> deleteCall;
    private IMyCommunityFavoriteView view;

    public MyCommunityFavoritePresenter(IMyCommunityFavoriteView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadFavorites(int page) {
        // The loading indicator is shown before the request; each callback hides both indicators.
        view.showLoading();
        Map<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(page));
        // Fixed page size of 20; page 1 is sent as "1".
        params.put("size", "20");
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        // Returns a QueryFavoriteForumPageEntity, which is passed whole to loadListData.
        favoriteCall = RetrofitClient.create(SteelPadApi.class).queryFavoriteForums(params);
        favoriteCall.enqueue(new Callback<QueryFavoriteForumPageEntity>() {
            @Override
            public void onResponse(Call<QueryFavoriteForumPageEntity> call, Response<QueryFavoriteForumPageEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryFavoriteForumPageEntity> call, Throwable throwable) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void deleteFavorite(String id) {
        // Deleting shows the progress indicator instead of the loading one.
        view.showProgress();
        Map<String, String> params = new ArrayMap<>();
        // Sends a single id under "id"; on success batchDelSuccess is called with no body.
        params.put("id", id);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        deleteCall = RetrofitClient.create(SteelPadApi.class).removeFavorite(params);
        deleteCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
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
        // Both fields are null until their request first runs.
        if (null != favoriteCall) favoriteCall.cancel();
        if (null != deleteCall) deleteCall.cancel();
    }
}
