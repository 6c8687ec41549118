/*
 * Loads the community home screen data: a forum notice, a banner list and a sign-in action, each
 * with its own stored Retrofit call. Notice and banner run with no indicator; the notice load
 * ignores both server errors and network failures, while the banner load reports them through
 * showFailedError. Sign-in shows the progress indicator and hides it in both callbacks. cancel()
 * stops whichever of the three calls exist.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.ForumNoticeEntity;
import com.milalin.android.steelpad.bean.ForumSignEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.presenter.CommunityHomePresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 社区首页
 */
public class CommunityPresenter extends BasePresenter implements CommunityHomePresenter {
    private ICommunityView view;
    private Call<ForumSignEntity> signRequest;
    private Call<GetAdvEntity> advRequest;
    private Call<ForumNoticeEntity> noticeRequest;

    public CommunityPresenter(ICommunityView view) {
        super(view);
        this.view = view;
    }

    /**
     * User id and machine code go as separate arguments rather than in a form map.
     */
    @Override
    public void loadNotice() {
        noticeRequest = RetrofitClient.create(SteelPadApi.class).getForumNotice(view.getCurrentUserId(), view.getMachineCode());
        noticeRequest.enqueue(new Callback<ForumNoticeEntity>() {
            @Override
            public void onResponse(Call<ForumNoticeEntity> call, Response<ForumNoticeEntity> response) {
                // Only a successful response reaches the view; a failed one leaves the screen
                // without a notice and shows no message.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.getForumNotice(response.body());
                }
            }

            // A network failure here has no visible effect.
            @Override
            public void onFailure(Call<ForumNoticeEntity> call, Throwable t) {

            }
        });
    }

    @Override
    public void signIn() {
        view.showProgress();
        signRequest = RetrofitClient.create(SteelPadApi.class).signForum(view.getCurrentUserId(), view.getMachineCode());
        signRequest.enqueue(new Callback<ForumSignEntity>() {
            @Override
            public void onResponse(Call<ForumSignEntity> call, Response<ForumSignEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.signSuccess(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<ForumSignEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * moduleId is sent as "id" and type as "type"; no indicator is shown, so the callbacks only
     * report data or errors.
     */
    @Override
    public void loadBanner(String type, String moduleId) {
        Map<String, String> body = new ArrayMap<>();
        body.put("type", type);
        body.put("id", moduleId);
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
        advRequest = RetrofitClient.create(SteelPadApi.class).getAdv(body);
        advRequest.enqueue(new Callback<GetAdvEntity>() {
            @Override
            public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadBanner(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetAdvEntity> call, Throwable t) {
                // Unlike the notice load, a banner network failure is shown to the user.
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * Cancels each of the three stored calls that has been created; null fields are skipped.
     */
    @Override
    public void cancel() {
        if (signRequest != null) {
            signRequest.cancel();
        }
        if (advRequest != null) {
            advRequest.cancel();
        }
        if (noticeRequest != null) {
            noticeRequest.cancel();
        }
    }
}
