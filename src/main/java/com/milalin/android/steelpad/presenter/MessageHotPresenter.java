/*
 * Backs the hot-message screen with six request methods: recommended messages, keyword search,
 * subscribe, unsubscribe, messages by breed, and banner data. Each method builds a string
 * parameter map from its arguments plus the view's current user id and machine code, enqueues an
 * asynchronous Retrofit call through SteelPadApi, and keeps that Call in a field. In every
 * callback, PhoneUtils.isSuccess checks the status code and body; a passing response goes to a
 * view method specific to the request, and anything else goes to showFailedError. cancelRequests
 * cancels whatever calls the fields currently hold.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetRecommendSmsEntity;
import com.milalin.android.steelpad.bean.GetSearchSmsEntity;
import com.milalin.android.steelpad.presenter.IMessagePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IMessageViewHot;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageHotPresenter extends BasePresenter implements IMessagePresenter {
    /**
     * The same object passed to the super constructor, kept here with its IMessageViewHot type so
     * the callbacks can reach the hot-screen methods.
     */
    private IMessageViewHot view;

    /**
     * Shared by loadRecommendSms and loadBreedMessages, so only the most recently started of those
     * two requests can be cancelled through cancelRequests.
     */
    private Call<GetRecommendSmsEntity> recommendCall = null;
    /**
     * Each field holds only the latest Call its method started; repeating a request before the
     * earlier one finishes replaces the reference, and the earlier call can no longer be cancelled
     * here.
     */
    private Call<GetSearchSmsEntity> searchCall = null;
    private Call<BaseEntity> subscribeCall = null;
    private Call<BaseEntity> unsubscribeCall = null;
    /**
     * Assigned by fetchBanner and cancelled in cancelRequests along with the other calls.
     */
    private Call<GetAdvEntity> bannerCall = null;

    public MessageHotPresenter(IMessageViewHot view) {
        super(view);
        this.view = view;
    }


    /**
     * 加载推荐快报列表
     * @param page
     */
    @Override
    public void loadRecommendSms(int page) {
        // Shows the list-loading state; both callbacks clear it before the result or error reaches
        // the view.
        view.showLoading();
        Map<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(page));
        // Page size is fixed at 20 items, and page is sent as its decimal string, so page 2 goes
        // out as "2".
        params.put("size", "20");
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        // A fresh Call is built on every invocation because a Retrofit Call can be executed only
        // once.
        recommendCall = RetrofitClient.create(SteelPadApi.class).getRecommendSms(params);
        recommendCall.enqueue(new Callback<GetRecommendSmsEntity>() {
            @Override
            public void onResponse(Call<GetRecommendSmsEntity> call, Response<GetRecommendSmsEntity> response) {
                view.hideLoading();
                view.hideProgress();
                // Success depends on both the HTTP status code and the parsed body; on a failed
                // check, getErrorMessage receives the same two values and produces the text that
                // is shown.
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    view.loadRecommendSmsList(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetRecommendSmsEntity> call, Throwable throwable) {
                // Transport and conversion errors land here, including a call cancelled through
                // cancelRequests, which Retrofit reports as a failure.
                view.hideLoading();
                view.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     * 搜索快报
     *
     * @param keywords
     * @param page
     */
    @Override
    public void searchSms(String keywords, int page) {
        view.showLoading();
        Map<String, String> params = new ArrayMap<>();
        // keywords go into the map unchanged, alongside the same 20-item paging keys and identity
        // keys that loadRecommendSms sends.
        params.put("keywords", keywords);
        params.put("page", String.valueOf(page));
        params.put("size", "20");
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        searchCall = RetrofitClient.create(SteelPadApi.class).getSearchSms(params);
        searchCall.enqueue(new Callback<GetSearchSmsEntity>() {
            @Override
            public void onResponse(Call<GetSearchSmsEntity> call, Response<GetSearchSmsEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    // Search results go to their own view callback rather than to
                    // loadRecommendSmsList.
                    view.loadsearchSmsList(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetSearchSmsEntity> call, Throwable throwable) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     * 订阅
     *
     * @param packId
     */
    @Override
    public void subscribe(String packId) {
        // Subscribing shows the progress indicator rather than the loading one; both callbacks
        // hide both indicators, so whichever is visible gets cleared.
        view.showProgress();
        Map<String, String> params = new ArrayMap<>();
        // Only the pack id and identity keys are sent; subscribe requests carry no paging.
        params.put("packId", packId);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        subscribeCall = RetrofitClient.create(SteelPadApi.class).subscribeSms(params);
        subscribeCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    // The raw BaseEntity body is passed on, so the view can read any status fields
                    // it carries.
                    view.loadSubSms(response.body());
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

    /**
     * 取消订阅
     *
     * @param packId
     */
    @Override
    public void unsubscribe(String packId) {
        view.showProgress();
        Map<String, String> params = new ArrayMap<>();
        params.put("packId", packId);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        unsubscribeCall = RetrofitClient.create(SteelPadApi.class).unsubscribeSms(params);
        unsubscribeCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    // Mirrors subscribe except for the endpoint and the view method that receives
                    // the body.
                    view.loadUnSms(response.body());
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

    /**
     * 按种类获取快报列表
     *
     * @param breedId
     * @param page
     */
    @Override
    public void loadBreedMessages(String breedId, int page) {
        // No indicator is shown before this request, yet its callbacks still hide both the loading
        // and the progress indicators.
        Map<String, String> params = new ArrayMap<>();
        params.put("breedId", breedId);
        params.put("page", String.valueOf(page));
        params.put("size", "20");
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        // Stored in recommendCall, the field that loadRecommendSms also writes, because both
        // endpoints return GetRecommendSmsEntity; starting one replaces the reference to a pending
        // call of the other.
        recommendCall = RetrofitClient.create(SteelPadApi.class).getBreedSms(params);
        recommendCall.enqueue(new Callback<GetRecommendSmsEntity>() {
            @Override
            public void onResponse(Call<GetRecommendSmsEntity> call, Response<GetRecommendSmsEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    view.loadMessageByBreed(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetRecommendSmsEntity> call, Throwable throwable) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     * 载入BannerUrl
     *
     * @param type
     */
    @Override
    public void fetchBanner(String type, String categoryId) {
        // The banner request neither shows nor hides any indicator, so it can run alongside a list
        // load without clearing that load's loading state.
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        // categoryId is sent under the key "id", not "categoryId".
        params.put("id", categoryId);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        bannerCall = RetrofitClient.create(SteelPadApi.class).getAdv(params);
        bannerCall.enqueue(new Callback<GetAdvEntity>() {
            @Override
            public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    view.loadBanner(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetAdvEntity> call, Throwable throwable) {
                view.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     *  取消已发起的请求
     */
    @Override
    public void cancelRequests() {
        // Every field stays null until its method first runs, so each one is checked before
        // cancel.
        if (null != recommendCall) recommendCall.cancel();
        if (null != subscribeCall) subscribeCall.cancel();
        if (null != searchCall) searchCall.cancel();
        if (null != unsubscribeCall) unsubscribeCall.cancel();
        if (null != bannerCall) bannerCall.cancel();
    }
}
