/*
 * Loads paged GQ lists and an advertisement banner for an IGqCenterView. Each load method builds a
 * string map that always carries the view's current user id and machine code, enqueues an
 * asynchronous SteelPadApi call and keeps that Call in a field. The list callbacks hide the view's
 * indicators before reporting. Every callback passes the body to the view when
 * PhoneUtils.isSuccess accepts the status code and body, and otherwise shows an error message.
 * cancelRequests cancels whichever stored calls exist.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.QueryGqListEntity;
import com.milalin.android.steelpad.presenter.GqCenterContract;
import com.milalin.android.steelpad.ui.viewinterface.IGqCenterView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//获取GQ列表
public class GqCenterPresenter extends BasePresenter implements GqCenterContract {
    private IGqCenterView view;
    /**
     * Shared by loadGqList and loadGqListByChannel, so each new list request replaces the previous
     * one here. cancelRequests can only reach the request started most recently, from either
     * method.
     */
    private Call<QueryGqListEntity> listCall;
    /**
     * Holds only the latest banner request; each loadBanner call overwrites it.
     */
    private Call<GetAdvEntity> bannerCall;

    /**
     * The view goes to BasePresenter and is also kept here with its specific type, so the
     * callbacks can reach its screen-specific methods.
     */
    public GqCenterPresenter(IGqCenterView view) {
        super(view);
        this.view = view;
    }

    /**
     * Requests one page of the GQ list, filtered by supply type, breed, province, city and search
     * text. The page size is fixed at 20, and page is sent as its decimal text, so page 3 goes out
     * as "3".
     */
    @Override
    public void loadGqList(String supplyType, String breedId, String province,String searchString,int page,String city) {
        // Only loading is shown here, but both callbacks hide loading and progress before
        // reporting a result or an error.
        view.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("city", city);
        map.put("supplyType", supplyType);
        map.put("breedId", breedId);
        map.put("province", province);
        map.put("search", searchString);
        map.put("size","20");
        map.put("page",String.valueOf(page));
        map.put("userId",view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());

        // The Call is stored in listCall so that cancelRequests can stop it while it is in flight.
        listCall = RetrofitClient.create(SteelPadApi.class).queryGqList(map);
        listCall.enqueue(new Callback<QueryGqListEntity>() {
            @Override
            public void onResponse(Call<QueryGqListEntity> call, Response<QueryGqListEntity> response) {
                view.hideLoading();
                view.hideProgress();
                // The response counts as success only when PhoneUtils.isSuccess accepts both the
                // HTTP code and the body. Otherwise the message shown comes from
                // PhoneUtils.getErrorMessage on the same two values.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryGqListEntity> call, Throwable t) {
                view.hideLoading();
                view.hideProgress();
                // Network errors and cancelled calls both end here. The throwable's message is
                // passed to the view unchanged and may be null.
                view.showFailedError(t.getMessage());
            }
        });

    }

    /**
     * Fetches the banner for a type and id. It neither shows nor hides any indicator, so running
     * it alongside a list load does not clear that load's spinner.
     */
    @Override
    public void loadBanner(String type,String id) {
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("type",type);
        map.put("id",id);
        map.put("userId",view.getCurrentUserId());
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
     * Follows the same flow as loadGqList but calls queryGqsByChannel, adding channelId, breedName
     * and a fixed protocolVersion string. Its Call also goes into listCall, replacing any list
     * request started by either method.
     */
    @Override
    public void loadGqListByChannel(String channelId,String breedName, String supplyType, String breedId, String province, String searchString,int page,String city) {
        view.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("city", city);
        map.put("channelId", channelId);
        map.put("breedName",breedName);
        map.put("supplyType", supplyType);
        map.put("breedId", breedId);
        map.put("province", province);
        map.put("search", searchString);
        map.put("page",String.valueOf(page));
        map.put("size","20");
        map.put("userId",view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        map.put("protocolVersion", "4.4.1");

        listCall = RetrofitClient.create(SteelPadApi.class).queryGqsByChannel(map);
        listCall.enqueue(new Callback<QueryGqListEntity>() {
            @Override
            public void onResponse(Call<QueryGqListEntity> call, Response<QueryGqListEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryGqListEntity> call, Throwable t) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });

    }

    /**
     * Cancels each stored call that exists. The fields are never reset to null, and Retrofit
     * permits cancel on a call that has already finished.
     */
    @Override
    public void cancelRequests() {
        if (listCall != null) {
            listCall.cancel();
        }
        if (bannerCall != null) {
            bannerCall.cancel();
        }
    }
}
