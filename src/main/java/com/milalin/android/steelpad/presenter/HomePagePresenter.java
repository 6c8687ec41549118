/*
 * Fetches two independent pieces of home screen data for an IHomePageView: the bottom
 * advertisement data from getVersionBottomIconAdv and the bottom icon set from
 * getIndexBottomIcons. Neither request shows or hides an indicator. Each callback only forwards a
 * body that PhoneUtils.isSuccess accepts, or reports an error message. Both Calls are kept in
 * fields so cancelRequests can stop them.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BottomIcoEntity;
import com.milalin.android.steelpad.bean.GetVersionBottomIcoAdvEntity;
import com.milalin.android.steelpad.presenter.HomePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IHomePageView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePagePresenter extends BasePresenter implements HomePresenter {
    private IHomePageView view;
    private Call<GetVersionBottomIcoAdvEntity> advCall;
    private Call<BottomIcoEntity> bottomIcoCall;


    public HomePagePresenter(IHomePageView view) {
        super(view);
        this.view = view;
    }

    /**
     * Sends type, id and marketType, with clientType fixed to "1", alongside the user id and
     * machine code. An accepted result goes to the view's loadListData.
     */
    @Override
    public void loadBottomAdv(String type, String id, String marketType) {
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("type",type);
        map.put("id",id);
        map.put("clientType","1");
        map.put("marketType",marketType);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());

        advCall = RetrofitClient.create(SteelPadApi.class).getVersionBottomIconAdv(map);
        advCall.enqueue(new Callback<GetVersionBottomIcoAdvEntity>() {
            @Override
            public void onResponse(Call<GetVersionBottomIcoAdvEntity> call, Response<GetVersionBottomIcoAdvEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetVersionBottomIcoAdvEntity> call, Throwable t) {
                // With no indicator to hide, a failure or cancellation only produces an error
                // message, and that message may be null.
                view.showFailedError(t.getMessage());
            }
        });

    }

    /**
     * Sends only the machine code, so this request does not include the signed-in user id.
     */
    @Override
    public void loadBottomIco() {
        Map<String, String> map= new android.support.v4.util.ArrayMap<>();
        map.put("machineCode",view.getMachineCode());

        bottomIcoCall = RetrofitClient.create(SteelPadApi.class).getIndexBottomIcons(map);
        bottomIcoCall.enqueue(new Callback<BottomIcoEntity>() {
            @Override
            public void onResponse(Call<BottomIcoEntity> call, Response<BottomIcoEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadBottomIco(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BottomIcoEntity> call, Throwable t) {
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * Either call may never have been started, which is why both are null-checked before
     * cancelling.
     */
    @Override
    public void cancelRequests() {
        if (advCall != null) {
            advCall.cancel();
        }
        if (bottomIcoCall !=null){
            bottomIcoCall.cancel();
        }
    }
}
