/*
 * Loads the hot search keyword list for an IHotSearch view with one asynchronous SteelPadApi call
 * that carries the view's user id and machine code. Loading is shown before the request. Both
 * callbacks hide loading and progress, then pass an accepted body to loadHotSearchList or show an
 * error message. cancelRequests stops the stored call if one was started.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.HotEntity;
import com.milalin.android.steelpad.presenter.IHotSearchPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IHotSearch;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotSearchPresenter extends BasePresenter implements IHotSearchPresenter {
    private IHotSearch view = null;
    /**
     * Stays null until loadHotSearch runs, and each later run replaces it.
     */
    private Call<HotEntity> hotCall = null;

    public HotSearchPresenter(IHotSearch basePlant) {
        super(basePlant);
        this.view = basePlant;
    }

    @Override
    public void loadHotSearch() {
        view.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());

        hotCall = RetrofitClient.create(SteelPadApi.class).getHotKeywords(map);
        hotCall.enqueue(new Callback<HotEntity>() {
            @Override
            public void onResponse(Call<HotEntity> call, Response<HotEntity> response) {
                view.hideLoading();
                // Progress is hidden as well, even though this method only shows loading, so any
                // progress indicator the view had open is also closed.
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadHotSearchList(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<HotEntity> call, Throwable t) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (hotCall != null) {
            hotCall.cancel();
        }
    }
}
