/*
 * Sends three independent requests for a breed's market screen: the price table, a breed image and
 * a banner list. Each request is built from a string map and run asynchronously with enqueue. Only
 * the price request drives the loading indicator and reports errors; the image and banner results
 * reach the view only on success. Each call is kept in its own field so cancelRequests can stop
 * the latest one of each kind.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.EBE.EBPriceNoPermissionEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetXpicEntity;
import com.milalin.android.steelpad.presenter.PricePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IPriceView;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 行情
 */

public class PricePresenterImpl extends BasePresenter implements PricePresenter {

    private IPriceView priceView;
    /**
     * Holds only the most recent price call. A second queryPrice overwrites it, so cancelRequests
     * can no longer reach the earlier call.
     */
    private Call<JsonObject> priceCall;
    private Call<GetXpicEntity> xpicCall;
    private Call<GetAdvEntity> bannerCall;

    public PricePresenterImpl(IPriceView view) {
        super(view);
        this.priceView = view;
    }

    /**
     * The price response is read as a raw JsonObject, so the success test is done by hand on its
     * result field instead of through PhoneUtils.isSuccess. breedId is final because the callback
     * reads it for the no-permission event.
     */
    @Override
    public void queryPrice(final String breedId, String breedName, String cityId, String cityName,
                           String tableId, String marketId, String isSub, String type, String deepBreedId) {
        priceView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("breedId", breedId);
        map.put("breedName", breedName);

        map.put("cityId", cityId);
        map.put("cityName", cityName);
        map.put("tableId", tableId);
        map.put("marketId", marketId);
        map.put("isSub", isSub);
        map.put("type", type);
        map.put("deepBreedId", deepBreedId);

        // The user id and machine code go with every request in this class except the banner
        // query.
        map.put("userId", priceView.getCurrentUserId());
        map.put("machineCode", priceView.getMachineCode());
        priceCall = RetrofitClient.create(SteelPadApi.class).getMarket(map);
        priceCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                priceView.hideProgress();
                priceView.hideLoading();
                int code = response.code();

                if (code == 200) {
                    // A missing body and a missing result key both give an empty status and end in
                    // the no-data toast. A JSON null result prints as null, which is not empty, so
                    // it falls to the error branch.
                    JsonElement result = response.body() == null ? null : response.body().get("result");
                    String status = result == null ? "" : result.toString();
                    if (StringUtils.isEmpty(status)) {
                        priceView.toToast("无数据");
                        return;
                    }
                    // toString keeps JSON quotes, so a boolean true prints as true and a string
                    // "true" prints with its quotes; both contain true and count as success. Past
                    // the empty check the body is known to be non-null.
                    if (status.contains("true")) {
                        priceView.loadListData(response.body());
                    } else {
                        // The two errorcode checks are independent and neither returns, so the
                        // failure message below is always shown, after any dialog or permission
                        // event.
                        JsonElement jsonElement = response.body().get("errorcode");
                        if (jsonElement != null && jsonElement.toString().contains("90010006")) {
                            // The dialog appears only when ActivityCollector tracks more than one
                            // activity.
                            if (ActivityCollector.getInstance().getActivityCount() > 1) {
                                ActivityCollector.getInstance().showKickedOutDialog();
                            }
                        }

                        if (jsonElement != null && jsonElement.toString().contains("90010030")) {
                            priceView.nonpermissions(new EBPriceNoPermissionEntity(breedId));
                        }

                        // errorstr is read as a string, so the message shows without JSON quotes.
                        JsonElement errorStr = response.body().get("errorstr");
                        String primsg = errorStr == null || errorStr.isJsonNull()
                                ? PhoneUtils.getErrorMessage(response.code(), null) : errorStr.getAsString();
                        priceView.showFailedError(primsg);
                    }
                } else {
                    // Any HTTP status other than 200 goes straight to the generic message for that
                    // code, and the body is not read.
                    priceView.showFailedError(PhoneUtils.getErrorMessage(response.code(), null));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                priceView.hideProgress();
                priceView.hideLoading();
                priceView.showFailedError(throwable.getMessage());
            }
        });
    }//end of queryPrice


    /**
     * Non-success results and transport failures are dropped without a message, and no loading
     * indicator is shown or hidden.
     */
    @Override
    public void queryXpic(String breedId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("breedId", breedId);
        map.put("userId", priceView.getCurrentUserId());
        map.put("machineCode", priceView.getMachineCode());
        xpicCall = RetrofitClient.create(SteelPadApi.class).getBreedXpic(map);
        xpicCall.enqueue(new Callback<GetXpicEntity>() {
            @Override
            public void onResponse(Call<GetXpicEntity> call, Response<GetXpicEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    priceView.loadXpic(response.body());
                }
            }

            @Override
            public void onFailure(Call<GetXpicEntity> call, Throwable throwable) {

            }
        });

    }

    /**
     * Sends only pId and type, without user id or machine code. Failures are ignored, as in
     * queryXpic.
     */
    @Override
    public void queryBanner(String pId, String type) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pId", pId);
        map.put("type", type);
        bannerCall = RetrofitClient.create(SteelPadApi.class).getAdvByPid(map);
        bannerCall.enqueue(new Callback<GetAdvEntity>() {
            @Override
            public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    priceView.loadBanner(response.body());
                }

            }

            @Override
            public void onFailure(Call<GetAdvEntity> call, Throwable throwable) {

            }
        });
    }

    /**
     * Each field stays null until its query has run once.
     */
    @Override
    public void cancelRequests() {
        if (priceCall != null) {
            priceCall.cancel();
        }
        if (xpicCall != null) {
            xpicCall.cancel();
        }
        if (bannerCall != null) {
            bannerCall.cancel();
        }
    }
}
