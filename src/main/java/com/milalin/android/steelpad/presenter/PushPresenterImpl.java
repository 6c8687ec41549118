/*
 * Sends a pack id with the user id and machine code to the SMS notice endpoint and reports the
 * plain BaseEntity result to the view. No loading indicator is used. Success goes to
 * loadnoticeSms, and HTTP, body or transport failures go to showFailedError.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.presenter.PushPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IPushView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushPresenterImpl extends BasePresenter implements PushPresenter {

    private IPushView pushView;
    /**
     * Only the latest call is kept, so cancelRequests stops just the most recent one.
     */
    private Call<BaseEntity> noticeCall;

    public PushPresenterImpl(IPushView view) {
        super(view);
        this.pushView = view;
    }

    @Override
    public void queryNoticeSms(String packId) {
        Map<String,String> map = new ArrayMap<>();
        map.put("packId",packId);
        map.put("userId", pushView.getCurrentUserId());
        map.put("machineCode", pushView.getMachineCode());
        noticeCall = RetrofitClient.create(SteelPadApi.class).markSmsNoticeRead(map);
        noticeCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // PhoneUtils.isSuccess checks the code and body together, and the same pair builds
                // the error text.
                if(PhoneUtils.isSuccess(response.code(),response.body())){
                    pushView.loadnoticeSms(response.body());
                }else{
                    pushView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                pushView.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (noticeCall != null) {
            noticeCall.cancel();
        }
    }
}
