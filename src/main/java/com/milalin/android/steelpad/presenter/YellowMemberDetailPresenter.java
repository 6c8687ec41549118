/*
 * Fetches the detail record for one yellow-page member and hands it to the view, fulfilling the
 * CompanyFilePresenter contract. loadMemberDetail shows the loading indicator and sends the member
 * id with the user id and machine code. Both callbacks clear the indicator before delivering the
 * entity or an error message.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.YellowMemberDetailEntity;
import com.milalin.android.steelpad.presenter.CompanyFilePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IYellowMemberDetailView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import android.support.v4.util.ArrayMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YellowMemberDetailPresenter extends BasePresenter implements CompanyFilePresenter {

    private IYellowMemberDetailView view;

    /**
     * Holds only the latest request, so after repeated loads cancel() stops just the newest one.
     */
    private Call<YellowMemberDetailEntity> call;

    public YellowMemberDetailPresenter(IYellowMemberDetailView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadMemberDetail(String memberId) {
        view.showLoading();
        Map<String, String> param = new ArrayMap<>();
        param.put("memberId", memberId);
        param.put("userId", view.getCurrentUserId());
        param.put("machineCode", view.getMachineCode());

        call = retrofit.create(SteelPadApi.class).getYellowMemberDetail(param);
        call.enqueue(new Callback<YellowMemberDetailEntity>() {
            @Override
            public void onResponse(Call<YellowMemberDetailEntity> call, Response<YellowMemberDetailEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // The view receives the parsed entity through this method, even though the
                    // method's name suggests it returns data.
                    view.getYellowMemberDetail(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<YellowMemberDetailEntity> call, Throwable t) {
                view.hideLoading();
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
