/*
 * Fetches community hot search keywords for ISqSearchView. loadHotSearch sends no parameters and
 * shows loading. It stores the Call so cancelRequests can stop it. Both callbacks hide loading and
 * progress, then pass the data to loadSqSearch or the error to showFailedError.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.bean.SqHotSearchEntity;
import com.milalin.android.steelpad.ui.viewinterface.ISqSearchView;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.SqSearchPresenter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 社区搜索
 */
public class SqSearchPresenterImpl extends BasePresenter implements SqSearchPresenter {
    private ISqSearchView searchView;
    /**
     * Overwritten on each loadHotSearch call.
     */
    private Call<SqHotSearchEntity> hotSearchCall;

    public SqSearchPresenterImpl(ISqSearchView searchView) {
        super(searchView);
        this.searchView = searchView;
    }

    @Override
    public void loadHotSearch() {
        // Unlike the other presenters, this request is built with no user id or machine code, so
        // no parameter map is needed.
        searchView.showLoading();
        hotSearchCall = RetrofitClient.create(SteelPadApi.class).getSearchHotkeys();
        hotSearchCall.enqueue(new Callback<SqHotSearchEntity>() {
            @Override
            public void onResponse(Call<SqHotSearchEntity> call, Response<SqHotSearchEntity> response) {
                // Only loading was raised, but both indicators are hidden, so the view ends with
                // neither showing.
                searchView.hideLoading();
                searchView.hideProgress();
                // The result is checked with PhoneUtils.isSuccess; a non-2xx status gives a null
                // body here.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 获取热词信息成功
                    searchView.loadSqSearch(response.body());
                } else {
                    // 获取热词失败
                    searchView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<SqHotSearchEntity> call, Throwable t) {
                searchView.hideLoading();
                searchView.hideProgress();
                searchView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Null until loadHotSearch first runs.
        if (hotSearchCall != null) {
            hotSearchCall.cancel();
        }
    }
}
