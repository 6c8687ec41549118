/*
 * Backs a thread detail screen with three independent requests: a paged reply list for one thread,
 * adding an object to favorites and removing a favorite. Each kind keeps its own Call field, so
 * starting one never replaces another kind, and cancel() stops all three. The reply list shows the
 * loading indicator but clears progress too, while both favorite actions show and hide only
 * progress. Every callback hides its indicator before passing the body, or a PhoneUtils error
 * message, to the view.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.QueryBbsReplyPageByTidEntity;
import com.milalin.android.steelpad.presenter.ICommunityPageDetailPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityPageDetailView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 帖子详情
 */
public class CommunityPageDetailPresenter extends BasePresenter implements ICommunityPageDetailPresenter {
    private ICommunityPageDetailView view;
    private Call<QueryBbsReplyPageByTidEntity> threadReplyRequest;
    private Call<CreateFavoriteEntity> favoriteRequest;
    private Call<BaseEntity> removeFavoriteRequest;

    public CommunityPageDetailPresenter(ICommunityPageDetailView view) {
        super(view);
        this.view = view;
    }

    /**
     * tid selects the thread; pageNum 2 sends page="2" with size="20".
     */
    @Override
    public void loadReplyPage(String tid, int pageNum) {
        view.showLoading();
        Map<String, String> body = new ArrayMap<>();
        body.put("threadId", tid);
        body.put("page", String.valueOf(pageNum));
        body.put("size", String.valueOf(20));
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
        threadReplyRequest = RetrofitClient.create(SteelPadApi.class).queryForumReplyPageByTid(body);
        threadReplyRequest.enqueue(new Callback<QueryBbsReplyPageByTidEntity>() {
            @Override
            public void onResponse(Call<QueryBbsReplyPageByTidEntity> call, Response<QueryBbsReplyPageByTidEntity> response) {
                // hideProgress also runs here although this method only shows loading, so a
                // progress indicator the view showed before calling is cleared too.
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryBbsReplyPageByTidEntity> call, Throwable t) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * Parameters are renamed on the way: type becomes objectType, id objectId and title
     * objectTitle.
     */
    @Override
    public void addFavorite(String type, String id, String title) {
        view.showProgress();
        Map<String, String> body = new ArrayMap<>();
        body.put("objectType", type);
        body.put("objectId", id);
        body.put("objectTitle", title);
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
        favoriteRequest = RetrofitClient.create(SteelPadApi.class).createFavorite(body);
        favoriteRequest.enqueue(new Callback<CreateFavoriteEntity>() {
            @Override
            public void onResponse(Call<CreateFavoriteEntity> call, Response<CreateFavoriteEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // The whole CreateFavoriteEntity body is handed to the view on success.
                    view.favoriteSuccess(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<CreateFavoriteEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * Sends only the id, as "id", with no object type or title, unlike addFavorite.
     */
    @Override
    public void removeFavorite(String id) {
        view.showProgress();
        Map<String, String> body = new ArrayMap<>();
        body.put("id", id);
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
        removeFavoriteRequest = RetrofitClient.create(SteelPadApi.class).removeFavorite(body);
        removeFavoriteRequest.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // Nothing from the body is passed on; the view only learns that the removal
                    // succeeded.
                    view.removeFavoriteSuccess();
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
        // Each of the three calls is cancelled only if its method has run; null fields are
        // skipped.
        if (threadReplyRequest != null) {
            threadReplyRequest.cancel();
        }
        if (favoriteRequest != null) {
            favoriteRequest.cancel();
        }
        if (removeFavoriteRequest != null) {
            removeFavoriteRequest.cancel();
        }
    }
}
