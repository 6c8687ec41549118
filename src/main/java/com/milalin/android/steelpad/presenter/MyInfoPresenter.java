/*
 * Drives the personal-info screen. It loads the profile, submits edited fields, uploads an avatar
 * image and fetches banner ads, each as an asynchronous Retrofit call that carries the view's
 * current user id and machine code. Each callback passes a body that PhoneUtils.isSuccess accepts
 * to the matching view method, and sends any other result to showFailedError. Calls are kept in
 * fields so cancelRequests can cancel the latest of each kind. submitMyInfo and uploadFaceIco
 * share one field, so only whichever of the two started last can be cancelled.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.MyInfoEnity;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.ChangeNamePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IMyinforView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInfoPresenter extends BasePresenter implements ChangeNamePresenter {
    private IMyinforView view;
    private Call<MyInfoEnity> myInfoCall;
    private Call<BaseEntity> updateInfoCall;
    private Call<GetAdvEntity> bannerCall;

    public MyInfoPresenter(IMyinforView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadMyInfo() {
        // showLoading is balanced by hideLoading in both callbacks, so the indicator clears on
        // success, on server error and on transport failure.
        view.showLoading();
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        myInfoCall = RetrofitClient.create(SteelPadApi.class).getMyInfo(params);
        myInfoCall.enqueue(new Callback<MyInfoEnity>() {
            @Override
            public void onResponse(Call<MyInfoEnity> call, Response<MyInfoEnity> response) {
                view.hideLoading();
                // A response counts as success only when PhoneUtils.isSuccess accepts both the
                // HTTP code and the body; otherwise the same pair is turned into the message
                // shown.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.myInfo(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<MyInfoEnity> call, Throwable t) {
                view.hideLoading();
                // Transport failures, including a cancelled call, show the throwable's message.
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void submitMyInfo(String nickName, String sex, String birthday, String address) {
        // Uses the progress indicator rather than the loading one; hideProgress in both callbacks
        // balances it.
        view.showProgress();
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("address", address);
        params.put("userId", view.getCurrentUserId());
        params.put("machineCode", view.getMachineCode());
        // Overwrites updateInfoCall, so an earlier update or avatar upload that is still running
        // can no longer be cancelled through this presenter.
        updateInfoCall=RetrofitClient.create(SteelPadApi.class).updateUserInfo(params);
        updateInfoCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    view.updateMyInfo(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());

            }
        });
    }

    @Override
    public void uploadFaceIco(List<String> fileName) {
        view.showProgress();
        // Only the first path is used. An empty list throws IndexOutOfBoundsException at
        // fileName.get(0) before any request is sent, and the progress indicator stays shown.
        Map<String, RequestBody> params = new ArrayMap<>(fileName.size());
        //创建multipart请求实体；
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), new File(fileName.get(0)));
        //key 中拼接了 filename，作为 multipart 部分的文件名
        params.put("faceIcoFile\"; filename=\"" + fileName.get(0) + ".jpg", requestBody);

        updateInfoCall = RetrofitClient.create(SteelPadApi.class).uploadFaceIco(params, view.getCurrentUserId(), view.getMachineCode());
        updateInfoCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    view.uploadFaceIco(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadBanner(String type,String id) {
        // No indicator is shown for banners, but failures still reach showFailedError like the
        // other requests.
        Map<String,String> params=new ArrayMap<String,String>();
        params.put("type",type);
        params.put("id",id);
        params.put("machineCode",view.getMachineCode());
        params.put("userId",view.getCurrentUserId());
        bannerCall = RetrofitClient.create(SteelPadApi.class).getAdv(params);
        bannerCall.enqueue(new Callback<GetAdvEntity>() {
            @Override
            public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    view.loadBanner(response.body());
                }else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetAdvEntity> call, Throwable t) {
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Each field holds only the most recent call of its kind; the null checks cover requests
        // that were never started.
        if (myInfoCall != null) {
            myInfoCall.cancel();
        }
        if (updateInfoCall != null) {
            updateInfoCall.cancel();
        }
        if (bannerCall != null) {
            bannerCall.cancel();
        }
    }
}
