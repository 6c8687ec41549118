/*
 * Loads one page of a GQ main page for an IGqMainPageView through a single asynchronous
 * SteelPadApi call. The request identifies the page by creator id, member id and source, plus the
 * view's user id and machine code. Loading is shown before the request and hidden in both
 * callbacks. A body that PhoneUtils.isSuccess accepts goes to GqMainPage, and anything else
 * becomes an error message. cancelRequests stops the stored call.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GqMainPageEntity;
import com.milalin.android.steelpad.presenter.IGqMainPagePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IGqMainPageView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//GQ MP
public class GqMainPagePresenter extends BasePresenter implements IGqMainPagePresenter {
    private IGqMainPageView view;
    /**
     * Only the latest page request is kept; loading another page replaces it without cancelling
     * the earlier one.
     */
    private Call<GqMainPageEntity> mainPageCall;

    public GqMainPagePresenter(IGqMainPageView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadGqMainPage(String gqCreateId,String memberId,int page,String source) {
        view.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("gqCreateId",gqCreateId);
        map.put("memberId",memberId);
        // No page size is sent with this request; page goes out as its decimal text, for example 2
        // as "2".
        map.put("page",String.valueOf(page));
        map.put("source",source);
        map.put("userId",view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());

        mainPageCall = RetrofitClient.create(SteelPadApi.class).getGqMainPage(map);
        mainPageCall.enqueue(new Callback<GqMainPageEntity>() {
            @Override
            public void onResponse(Call<GqMainPageEntity> call, Response<GqMainPageEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.GqMainPage(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GqMainPageEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });

    }


    @Override
    public void cancelRequests() {
        if (mainPageCall!=null){
            mainPageCall.cancel();
        }
    }
}
