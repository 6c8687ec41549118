/*
 * Loads the community thread list page by page and, separately, a hot-thread list, each through
 * its own stored Retrofit call. The paged load filters by title and digest and clears both the
 * loading and the progress indicators when it finishes. The hot list runs with no indicator at
 * all; a server error still goes through showFailedError, but a network failure only produces a
 * toast. cancel() stops both stored calls.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.QueryBbsThreadPageEntity;
import com.milalin.android.steelpad.bean.QueryHotBbsThreadPageEntity;
import com.milalin.android.steelpad.presenter.ICommunityListPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityListView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 社区页面列表及热贴加载
 */
public class CommunityListPresenter extends BasePresenter implements ICommunityListPresenter {
    private ICommunityListView view;
    private Call<QueryBbsThreadPageEntity> threadRequest;
    private Call<QueryHotBbsThreadPageEntity> hotThreadRequest;

    public CommunityListPresenter(ICommunityListView view) {
        super(view);
        this.view = view;
    }

    /**
     * title and digest are sent as given and pageNum is converted to text with size fixed at 20,
     * so pageNum 2 sends page=2 and size=20.
     */
    @Override
    public void loadThreadList(String title, String digest, int pageNum) {
        view.showLoading();
        Map<String, String> body = new ArrayMap<>();
        body.put("title", title);
        body.put("digest", digest);
        body.put("page", String.valueOf(pageNum));
        body.put("size", String.valueOf(20));
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
        threadRequest = RetrofitClient.create(SteelPadApi.class).queryForumThreadPage(body);
        threadRequest.enqueue(new Callback<QueryBbsThreadPageEntity>() {
            @Override
            public void onResponse(Call<QueryBbsThreadPageEntity> call, Response<QueryBbsThreadPageEntity> response) {
                // hideProgress runs although this method only shows loading, so a progress
                // indicator the view showed before calling is cleared as well.
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryBbsThreadPageEntity> call, Throwable t) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * Shows no indicator, so neither callback hides one.
     */
    @Override
    public void loadHotThreadList() {
        Map<String, String> body = new ArrayMap<>();
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
        hotThreadRequest = RetrofitClient.create(SteelPadApi.class).queryHotForumThreadPage(body);
        hotThreadRequest.enqueue(new Callback<QueryHotBbsThreadPageEntity>() {
            @Override
            public void onResponse(Call<QueryHotBbsThreadPageEntity> call, Response<QueryHotBbsThreadPageEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadHotListData(response.body());
                } else {
                    // Only a network failure is downgraded to a toast; a failed server response
                    // still uses showFailedError.
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryHotBbsThreadPageEntity> call, Throwable t) {
//                热帖接口调用失败不弹窗
                view.toToast(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        // Each call is cancelled only if its load method has run at least once.
        if (threadRequest != null) {
            threadRequest.cancel();
        }
        if (hotThreadRequest != null) {
            hotThreadRequest.cancel();
        }
    }
}
