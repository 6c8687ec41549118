/*
 * Uploads one log string to the server and reports the outcome to the statistics view. uploadLog
 * puts the log into a one-entry parameter map, then enqueues an asynchronous Retrofit call and
 * keeps it in a field. The callback sends either a success notice or an error message to the view,
 * and cancelRequests uses the stored call to stop the latest upload.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.presenter.AppStatisticsContract;
import com.milalin.android.steelpad.ui.viewinterface.IAppStatisticsView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppStatisticsPresenter extends BasePresenter implements AppStatisticsContract {
    /**
     * Holds only the latest upload. A second uploadLog before the first finishes replaces it, so
     * cancelRequests then stops only the newer call.
     */
    private Call<BaseEntity> uploadCall;
    private IAppStatisticsView statisticsView;

    public AppStatisticsPresenter(IAppStatisticsView baseView) {
        super(baseView);
        statisticsView = baseView;
    }

    @Override
    public void uploadLog(String log) {
        Map<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("logData", log);
        uploadCall = RetrofitClient.create(SteelPadApi.class).uploadAppAccess(params);
        uploadCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    statisticsView.uploadSuccess();
                } else {
                    statisticsView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                // Transport errors land here, and so does a call cancelled through cancelRequests,
                // because Retrofit reports cancellation through onFailure. In both cases the
                // throwable's message goes to the view.
                statisticsView.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (uploadCall != null) {
            uploadCall.cancel();
        }
    }
}
