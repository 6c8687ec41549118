/*
 * Loads the full list of finance breeds for the breed selection screen and hands it to
 * ISelectBuyBreedView. loadBreeds sends the user id, machine code and a fixed protocol version. It
 * stores the Call so cancelRequests can stop it, then passes the result to loadListData or
 * showFailedError.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.GetAllBreedsEntity;
import com.milalin.android.steelpad.ui.viewinterface.ISelectBuyBreedView;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.IBreedPresenter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 选择品种
 */

public class SelectBuyBreedPresenterImpl extends BasePresenter implements IBreedPresenter {
    /**
     * Target of the list data and of every indicator and error call.
     */
    private ISelectBuyBreedView selectBuyBreedView;
    private Call<GetAllBreedsEntity> breedsCall;

    public SelectBuyBreedPresenterImpl(ISelectBuyBreedView selectBuyBreedView) {
        super(selectBuyBreedView);
        this.selectBuyBreedView = selectBuyBreedView;
    }

    @Override
    public void loadBreeds() {
        // Only the loading indicator is raised here, but both callbacks hide loading and progress,
        // leaving the view with neither shown.
        selectBuyBreedView.showLoading();

        Map<String, String> params = new ArrayMap<>();
        params.put("userId", selectBuyBreedView.getCurrentUserId());
        params.put("machineCode", selectBuyBreedView.getMachineCode());
        // The protocol version is a fixed literal, not read from the app.
        params.put("protocolVersion", "4.5.0");
        breedsCall = RetrofitClient.create(SteelPadApi.class).getAllFinanceBreeds(params);
        breedsCall.enqueue(new Callback<GetAllBreedsEntity>() {
            @Override
            public void onResponse(Call<GetAllBreedsEntity> call, Response<GetAllBreedsEntity> response) {
                selectBuyBreedView.hideLoading();
                selectBuyBreedView.hideProgress();

                // Success depends on PhoneUtils.isSuccess over the status and body; a non-2xx
                // status gives a null body here.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 获取品种数据成功
                    selectBuyBreedView.loadListData(response.body());
                } else {
                    // 获取品种失败
                    selectBuyBreedView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetAllBreedsEntity> call, Throwable t) {
                selectBuyBreedView.hideLoading();
                selectBuyBreedView.hideProgress();
                // getMessage may be null, and that is passed to the view unchanged.
                selectBuyBreedView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // breedsCall is null until loadBreeds first runs.
        if (breedsCall != null) {
            breedsCall.cancel();
        }
    }
}
