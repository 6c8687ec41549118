/*
 * Loads the data for a breed home screen: a paged article list for a channel, futures data, the
 * tab index for a breed, and advertisement banners. Each loader puts the view's user id and
 * machine code into a string map with its own keys, enqueues a SteelPadApi call, and passes the
 * body to a matching IBreedHomeView method when PhoneUtils.isSuccess accepts the response, or an
 * error message when it does not. The banner loader works differently: it routes results to one of
 * two view slots by its type argument and reports no errors. The four Call fields are independent,
 * and cancelRequests cancels all of them together.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetBreedIndexEntity;
import com.milalin.android.steelpad.bean.GetFuturesNcpEntity;
import com.milalin.android.steelpad.presenter.BreedHomePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IBreedHomeView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

public class BreedHomePresenterImpl extends BasePresenter implements BreedHomePresenter {

    /**
     * Holds the latest tab request only; a second loadTabs call replaces it, leaving the earlier
     * request outside the reach of cancelRequests.
     */
    private retrofit2.Call<GetBreedIndexEntity> tabCall;

    private retrofit2.Call<GetArticleByChannelEntity> articleCall;

    private retrofit2.Call<GetAdvEntity> advCall;

    private retrofit2.Call<GetFuturesNcpEntity> futuresCall;

    private IBreedHomeView breedHomeView;

    public BreedHomePresenterImpl(IBreedHomeView view) {
        super(view);
        breedHomeView = view;
    }

    @Override
    public void loadArticles(final String channelId, final int page) {
        // Both the loading and the progress indicators are raised here, and each callback lowers
        // both so neither is left showing.
        breedHomeView.showLoading();
        breedHomeView.showProgress();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("channelId", channelId);
        // The page number is sent as text and the page size is fixed, so page 3 sends "3" with
        // size "20".
        map.put("page", String.valueOf(page));
        map.put("size", "20");
        map.put("userId", breedHomeView.getCurrentUserId());
        map.put("machineCode", breedHomeView.getMachineCode());
        map.put("protocolVersion", "4.4.0");
        articleCall = RetrofitClient.create(SteelPadApi.class).queryArticlesByChannel(map);
        articleCall.enqueue(new retrofit2.Callback<GetArticleByChannelEntity>() {
            @Override
            public void onResponse(retrofit2.Call<GetArticleByChannelEntity> call, retrofit2.Response<GetArticleByChannelEntity> response) {
                breedHomeView.hideLoading();
                breedHomeView.hideProgress();
                // Without braces the if and the else each cover exactly one statement, so a second
                // line in either branch needs braces added.
                if (PhoneUtils.isSuccess(response.code(), response.body()))
                    breedHomeView.loadListData(response.body());
                else
                    breedHomeView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
            }

            @Override
            public void onFailure(retrofit2.Call<GetArticleByChannelEntity> call, Throwable t) {
                breedHomeView.hideLoading();
                breedHomeView.hideProgress();
                breedHomeView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadFuturesNcp() {
        // The loading indicator is the only one used here, and both callbacks hide it.
        breedHomeView.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", breedHomeView.getCurrentUserId());
        map.put("machineCode", breedHomeView.getMachineCode());
        futuresCall = RetrofitClient.create(SteelPadApi.class).getFuturesNcp(map);
        futuresCall.enqueue(new retrofit2.Callback<GetFuturesNcpEntity>() {
            @Override
            public void onResponse(retrofit2.Call<GetFuturesNcpEntity> call, retrofit2.Response<GetFuturesNcpEntity> response) {
                breedHomeView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    breedHomeView.loadFuturesNcp(response.body());
                } else {
                    breedHomeView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GetFuturesNcpEntity> call, Throwable t) {
                breedHomeView.hideLoading();
                breedHomeView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadTabs(String breedId) {
        breedHomeView.showLoading();
        // This request builds a HashMap where the other loaders use ArrayMap; only the key and
        // value pairs reach getBreedIndex, so the map type does not change what is sent.
        Map<String, String> map = new HashMap<>();
        map.put("breedId", breedId);
        map.put("userId", breedHomeView.getCurrentUserId());
        map.put("machineCode", breedHomeView.getMachineCode());
        tabCall = RetrofitClient.create(SteelPadApi.class).getBreedIndex(map);
        tabCall.enqueue(new retrofit2.Callback<GetBreedIndexEntity>() {
            @Override
            public void onResponse(retrofit2.Call<GetBreedIndexEntity> call, retrofit2.Response<GetBreedIndexEntity> response) {
                breedHomeView.hideLoading();
                // On success the tab index body goes to loadTab; otherwise the error text is
                // shown, following the same unbraced if/else form as loadArticles.
                if (PhoneUtils.isSuccess(response.code(), response.body()))
                    breedHomeView.loadTab(response.body());
                else
                    breedHomeView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
            }

            @Override
            public void onFailure(retrofit2.Call<GetBreedIndexEntity> call, Throwable t) {
                breedHomeView.hideLoading();
                breedHomeView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadBanners(final String type, String id) {
        // Banners raise no indicator. The type parameter is final because the callback reads it
        // later to choose where the result goes.
        android.support.v4.util.ArrayMap<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("userId", breedHomeView.getCurrentUserId());
        map.put("machineCode", breedHomeView.getMachineCode());
        advCall = RetrofitClient.create(SteelPadApi.class).getAdv(map);
        advCall.enqueue(new retrofit2.Callback<GetAdvEntity>() {

            @Override
            public void onResponse(retrofit2.Call<GetAdvEntity> call, retrofit2.Response<GetAdvEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // type must be non-null because equals is called on it. Only "20" and "21" are
                    // delivered, for example loadBanners("20", id) ends in loadBannerTop and "21"
                    // ends in loadBannerMid. Any other type, or a response that
                    // PhoneUtils.isSuccess rejects, leaves the view unchanged.
                    if (type.equals("20")) {
                        breedHomeView.loadBannerTop(response.body());
                    }else if (type.equals("21")){
                        breedHomeView.loadBannerMid(response.body());
                    }
                }
            }

            // A transport failure or cancellation of the banner call produces no view call at all.
            @Override
            public void onFailure(retrofit2.Call<GetAdvEntity> call, Throwable t) {
            }
        });
    }


    @Override
    public void cancelRequests() {
        if (advCall != null) {
            advCall.cancel();
        }
        if (tabCall != null) {
            tabCall.cancel();
        }
        if (futuresCall != null) {
            futuresCall.cancel();
        }
        if (articleCall != null) {
            articleCall.cancel();
        }
    }
}
