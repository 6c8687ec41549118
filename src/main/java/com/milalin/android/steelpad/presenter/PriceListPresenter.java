/*
 * Loads a paged price list for one breed and an advertisement banner for an IGetPriceListView.
 * Each method sends a string map with the view's user id and machine code through SteelPadApi. Its
 * callback passes a body that PhoneUtils.isSuccess accepts to the view, or shows an error message.
 * Only the price list toggles the loading indicator; the banner request runs without one. The two
 * Calls are stored separately so cancelRequests can stop both.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetPriceListEntity;
import com.milalin.android.steelpad.presenter.IPriceListPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IGetPriceListView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//获取价格表
public class PriceListPresenter extends BasePresenter implements IPriceListPresenter {
    private IGetPriceListView view;
    private Call<GetPriceListEntity> priceListCall;
    private Call<GetAdvEntity> bannerCall;

    public PriceListPresenter(IGetPriceListView view) {
        super(view);
        this.view = view;
    }

    /**
     * Pages hold 20 entries, and page is sent as its decimal text, for example 1 as "1". A fixed
     * protocolVersion string accompanies the request.
     */
    @Override
    public void loadPriceList(String breedId, int page) {
        view.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();

        map.put("breedId",breedId);
        map.put("page",String.valueOf(page));
        map.put("size","20");
        map.put("userId",view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        map.put("protocolVersion", "4.4.0");


        priceListCall = RetrofitClient.create(SteelPadApi.class).getPriceList(map);
        priceListCall.enqueue(new Callback<GetPriceListEntity>() {
            @Override
            public void onResponse(Call<GetPriceListEntity> call, Response<GetPriceListEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.getPriceList(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetPriceListEntity> call, Throwable t) {
                view.hideLoading();
                // Loading is hidden before the message is shown, so the indicator does not stay up
                // after a failure. The message may be null.
                view.showFailedError(t.getMessage());
            }
        });

    }

    /**
     * Requests the banner by type and id and sends an accepted body to this view's loadBanner. No
     * loading indicator is touched on any path.
     */
    @Override
    public void loadBanner(String type, String id) {
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("type",type);
        map.put("id",id);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());

        bannerCall = RetrofitClient.create(SteelPadApi.class).getAdv(map);
        bannerCall.enqueue(new Callback<GetAdvEntity>() {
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
                view.showFailedError(t.getMessage());
            }
        });

    }

    /**
     * Cancels each stored call that exists; a call that was never started leaves its field null.
     */
    @Override
    public void cancelRequests() {
        if (priceListCall != null) {
            priceListCall.cancel();
        }

        if (bannerCall != null) {
            bannerCall.cancel();
        }
    }
}
