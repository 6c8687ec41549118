/*
 * Drives a subscription view: it loads the user's subscribed messages, fetches banner data, and
 * removes a subscription. Each request builds a parameter map with the view's user id and machine
 * code, enqueues a SteelPadApi call, and keeps the Call in a field. In each callback,
 * PhoneUtils.isSuccess checks the status code and body to choose between a view success method and
 * showFailedError. The list and unsubscribe requests manage the loading and progress indicators,
 * while the banner request does not. cancelRequests cancels every non-null call field.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetSubscriptionSmsEntity;
import com.milalin.android.steelpad.presenter.SubscriptionPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IMessageLeftView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageLeftPresenter extends BasePresenter implements SubscriptionPresenter {
    private Call<GetSubscriptionSmsEntity> subscriberCall = null;
    private Call<BaseEntity> unsubscribeCall = null;
    private Call<GetAdvEntity> bannerCall = null;
    /**
     * The field that unsubscribe assigns, holding its most recent call.
     */
    private Call<BaseEntity> unSubCall = null;

    /**
     * Holds the IMessageLeftView-typed reference that the callbacks use.
     */
    private IMessageLeftView view = null;

    public MessageLeftPresenter(IMessageLeftView view) {
        super(view);
        this.view = view;
    }

    /**
     * 加载订阅列表
     */
    @Override
    public void loadSubscribers() {
        // Shows the loading state; both callbacks hide loading and progress together.
        view.showLoading();
        Map<String, String> params = new ArrayMap<>();
        // No paging keys are sent: the request identifies only the user and the machine.
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        subscriberCall = RetrofitClient.create(SteelPadApi.class).getSubscriptionSms(params);
        subscriberCall.enqueue(new Callback<GetSubscriptionSmsEntity>() {
            @Override
            public void onResponse(Call<GetSubscriptionSmsEntity> call, Response<GetSubscriptionSmsEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())) {
                    // The whole parsed body goes to the view, which is responsible for reading the
                    // list from it.
                    view.loadSubscriberList(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetSubscriptionSmsEntity> call, Throwable throwable) {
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
    public void fetchBanner(String type,String categoryId) {
        // Same request shape as the banner fetch in MessageHotPresenter: type goes under "type"
        // and categoryId under "id", with no indicator changes.
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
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
     * 取消订阅
     *
     * @param packId
     */
    @Override
    public void unsubscribe(String packId) {
        // Shows progress rather than loading, and the callbacks clear both.
        view.showProgress();
        Map<String, String> params = new ArrayMap<>();
        params.put("packId", packId);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        unSubCall = RetrofitClient.create(SteelPadApi.class).unsubscribeSms(params);
        unSubCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if(PhoneUtils.isSuccess(response.code(),response.body())){
                    // unSubSuccess takes no argument; the response body is used only for the
                    // success check.
                    view.unSubSuccess();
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
     * 取消已发起的请求
     */
    @Override
    public void cancelRequests() {
        // Each field is null until its request has been started once, hence the checks.
        if (null != subscriberCall) subscriberCall.cancel();
        if (null != unsubscribeCall) unsubscribeCall.cancel();
        if (null != bannerCall) bannerCall.cancel();
        if (null != unSubCall) unSubCall.cancel();
    }
}
