/*
 * Loads the option values for one breed attribute by its id and hands them to the view for
 * selection. A loading indicator is shown for the duration of the request. The call is kept in a
 * field so cancelRequests can stop it, and a repeated query replaces the field with the newer
 * call.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetBreedAttrOptionsEntity;
import com.milalin.android.steelpad.presenter.PublishGqAttrPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IPublishGqAttrView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布公盘属性选择
 */

public class PublishGqAttrPresenterImpl extends BasePresenter implements PublishGqAttrPresenter {

    private IPublishGqAttrView attrView;
    private Call<GetBreedAttrOptionsEntity> attrOptionsCall;

    public PublishGqAttrPresenterImpl(IPublishGqAttrView view) {
        super(view);
        this.attrView = view;
    }

    @Override
    public void cancelRequests() {
        if (attrOptionsCall != null) {
            attrOptionsCall.cancel();
        }
    }

    /**
     * The attribute id is sent under the attrId key together with the user id and machine code.
     */
    @Override
    public void queryAttrOptions(String id) {
        attrView.showLoading();
        Map<String,String> map = new ArrayMap<>();
        map.put("attrId",id);
        map.put("userId", attrView.getCurrentUserId());
        map.put("machineCode", attrView.getMachineCode());
        attrOptionsCall = RetrofitClient.create(SteelPadApi.class)
                .queryGqBreedAttrOptions(map);
        attrOptionsCall.enqueue(new Callback<GetBreedAttrOptionsEntity>() {
            @Override
            public void onResponse(Call<GetBreedAttrOptionsEntity> call,
                          Response<GetBreedAttrOptionsEntity> response) {
                attrView.hideLoading();
                // PhoneUtils.isSuccess judges the HTTP code and the body together, and on failure
                // the same pair yields the message. The loading indicator is hidden first on every
                // path.
                if(PhoneUtils.isSuccess(response.code(), response.body())){
                    attrView.loadListData(response.body());
                }else{
                    attrView.showFailedError(PhoneUtils
                            .getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetBreedAttrOptionsEntity> call, Throwable throwable) {
                attrView.hideLoading();
                attrView.showFailedError(throwable.getMessage());
            }
        });
    }
}
