/*
 * Submits a yellow-page error report for one member, identified by id and name, with the chosen
 * report types, and tells the view when the server accepts it. A progress indicator covers the
 * whole request and is hidden in every callback. After that the view either gets a confirmation
 * through feedYellowError or is shown an error message. cancel() stops the one held call.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.presenter.YellowErrorFeedContract;
import com.milalin.android.steelpad.ui.viewinterface.IYellowErrorFeedView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import android.support.v4.util.ArrayMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YellowErrorFeedPresenter extends BasePresenter implements YellowErrorFeedContract {

    private IYellowErrorFeedView view;

    /**
     * Holds only the latest submission, so cancel() cannot reach an earlier one that is still
     * running.
     */
    private Call<BaseEntity> call;

    public YellowErrorFeedPresenter(IYellowErrorFeedView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void submitErrorFeed(String memberId, String memberName, String types) {
        view.showProgress();
        Map<String, String> param = new ArrayMap<>();
        param.put("memberId", memberId);
        param.put("memberName", memberName);
        // types is sent as one string; any joining of several report types is done by the caller.
        param.put("types", types);
        param.put("userId", view.getCurrentUserId());
        param.put("machineCode", view.getMachineCode());

        call = retrofit.create(SteelPadApi.class).createYellowErrorFeed(param);
        call.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                // The reply carries nothing the view needs, so success only triggers
                // feedYellowError, but the body is still checked by PhoneUtils.isSuccess.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.feedYellowError();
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

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
