/*
 * Feeds the points mall screen with activity listings and performs an automatic login for the
 * mall. Each is an asynchronous Retrofit call carrying the view's user id and machine code.
 * loadPointsMall wraps its call in the loading indicator, while autoLogin shows none and only
 * reports its result or an error. Both calls are stored so cancelRequests can stop the latest of
 * each.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.DuibaEntity;
import com.milalin.android.steelpad.bean.GetPointsMallEntity;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.IPointsMallPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IPointsMallView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsMallPresenter extends BasePresenter implements IPointsMallPresenter {
    private IPointsMallView view;
    private Call<GetPointsMallEntity> pointsCall;
    private Call<DuibaEntity> dbLoginCall;
    public PointsMallPresenter(IPointsMallView view) {
        super(view);
        this.view=view;
    }


    @Override
    public void loadPointsMall(String isHot) {
        view.showLoading();
        // Declared as ArrayMap here rather than Map, but it is filled and passed on the same way
        // as the maps in the other requests.
        ArrayMap<String,String> params=new ArrayMap<String, String>();
        // isHot is forwarded unchanged as a filter value for the listing.
        params.put("isHot",isHot);
        params.put("userId",view.getCurrentUserId());
        params.put("machineCode",view.getMachineCode());
        pointsCall = RetrofitClient.create(SteelPadApi.class).queryPointsMallActivities(params);
        pointsCall.enqueue(new Callback<GetPointsMallEntity>() {
            @Override
            public void onResponse(Call<GetPointsMallEntity> call, Response<GetPointsMallEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    // The listing reaches the view only after PhoneUtils.isSuccess accepts both
                    // the HTTP code and the body.
                    view.loadListData(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetPointsMallEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void autoLogin(String uid) {
        // autoLogin never touches an indicator, so the view shows nothing while the login request
        // runs.
        Map<String,String> params=new ArrayMap<String, String>();
        params.put("uid",uid);
        params.put("userId",view.getCurrentUserId());
        params.put("machineCode",view.getMachineCode());
        dbLoginCall = RetrofitClient.create(SteelPadApi.class).autoLoginDuiba(params);
        dbLoginCall.enqueue(new Callback<DuibaEntity>() {
            @Override
            public void onResponse(Call<DuibaEntity> call, Response<DuibaEntity> response) {
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    // The login body goes to dbAutoLogin only after PhoneUtils.isSuccess accepts
                    // the code and body; any other response produces an error message.
                    view.dbAutoLogin(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<DuibaEntity> call, Throwable t) {
                // With no indicator to hide, a failure only shows the throwable's message.
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Either call may still be null if its request never ran.
        if (pointsCall!=null){
            pointsCall.cancel();
        }
        if (dbLoginCall!=null){
            dbLoginCall.cancel();
        }
    }
}
