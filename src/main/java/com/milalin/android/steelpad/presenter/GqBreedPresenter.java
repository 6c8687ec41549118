/*
 * Serves IGetGqBreedView with four enqueued Retrofit calls: loading the breed list, loading one
 * breed by channel, clearing stored logs and reading publish records. Every request carries the
 * view's user id and machine code in an ArrayMap, plus extra keys for some actions. getBreeds and
 * getSingleBreed share breedCall and the loading indicator. cleanBreedCache uses the progress
 * indicator, and getGqPublishBreedLogs runs with none. Each callback ends in a view method on
 * success or in showFailedError otherwise.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetBreedAndLogsEntity;
import com.milalin.android.steelpad.bean.GetGqPublishBreedLogsEntity;
import com.milalin.android.steelpad.presenter.GqBreedContract;
import com.milalin.android.steelpad.ui.viewinterface.IGetGqBreedView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GqBreedPresenter extends BasePresenter implements GqBreedContract {
    /**
     * Shared by getBreeds and getSingleBreed. Only the one that ran last can be stopped by
     * cancelRequests; an earlier request of the other kind still completes and calls loadBreed or
     * loadSigleBreed.
     */
    private Call<GetBreedAndLogsEntity> breedCall;
    private Call<BaseEntity> cleanCall;
    private Call<GetGqPublishBreedLogsEntity> gqPublishCall;

    private IGetGqBreedView view;

    public GqBreedPresenter(IGetGqBreedView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取求购品种
     */
    @Override
    public void getBreeds() {
        view.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        breedCall = RetrofitClient.create(SteelPadApi.class).queryGqBreeds(map);
        breedCall.enqueue(new Callback<GetBreedAndLogsEntity>() {
            @Override
            public void onResponse(Call<GetBreedAndLogsEntity> call, Response<GetBreedAndLogsEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadBreed(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetBreedAndLogsEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 清空求购品种
     *
     * @param channelid 渠道id
     */
    @Override
    public void cleanBreedCache(String type, String source,String channelid) {
        // Raises the progress indicator, not the loading one; hideProgress in both callbacks
        // lowers it again.
        view.showProgress();
        Map<String, String> map = new ArrayMap<>();
        // The three arguments go out unchanged with the user id and machine code.
        // ProvincesPresenter.clearCache sends the same five keys to the same removeGqLog endpoint.
        map.put("type",type);
        map.put("source",source);
        map.put("channelId", channelid);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        cleanCall = RetrofitClient.create(SteelPadApi.class).removeGqLog(map);
        cleanCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // Unlike most success paths in this package, the BaseEntity reply is passed on
                    // to the view.
                    view.cleanBreedCache(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 查询发布求购的品种记录
     */
    @Override
    public void getGqPublishBreedLogs() {
        // No indicator is raised, so this can run beside getBreeds without a second spinner. Only
        // errors are reported besides the data.
        Map<String, String> map = new ArrayMap<>();
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        gqPublishCall = RetrofitClient.create(SteelPadApi.class).queryGqPublishBreedLogs(map);
        gqPublishCall.enqueue(new Callback<GetGqPublishBreedLogsEntity>() {
            @Override
            public void onResponse(Call<GetGqPublishBreedLogsEntity> call, Response<GetGqPublishBreedLogsEntity> response) {
               if (PhoneUtils.isSuccess(response.code(),response.body())){
                   view.getGqPublishBreedLogs(response.body());
               }else {
                   view.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
               }
            }

            @Override
            public void onFailure(Call<GetGqPublishBreedLogsEntity> call, Throwable t) {
                // getMessage may be null for some throwables, and that null then reaches
                // showFailedError.
                view.showFailedError(t.getMessage());

            }
        });
    }

    /**
     * 根据渠道id 获取单个品种信息
     *
     * @param channelid 渠道id
     */
    @Override
    public void getSingleBreed(String channelid) {
        view.showLoading();
        Map<String, String> map = new ArrayMap<>();
        // The reply has the same GetBreedAndLogsEntity type that getBreeds receives, but it goes
        // to loadSigleBreed instead of loadBreed.
        map.put("channelId",channelid);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        breedCall = RetrofitClient.create(SteelPadApi.class).queryGqBreedsByChannel(map);
        breedCall.enqueue(new Callback<GetBreedAndLogsEntity>() {
            @Override
            public void onResponse(Call<GetBreedAndLogsEntity> call, Response<GetBreedAndLogsEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadSigleBreed(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetBreedAndLogsEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Stops at most three calls: the latest breed or single-breed call, the latest clean call
        // and the latest publish-log call.
        if (breedCall != null) {
            breedCall.cancel();
        }
        if (cleanCall != null) {
            cleanCall.cancel();
        }
        if (gqPublishCall != null){
            gqPublishCall.cancel();
        }
    }
}
