/*
 * Feeds the market school screen with two independent loads, the breed knowledge channel list and
 * the banner advertisements. Each method sends the view's machine code and user id to its
 * SteelPadApi endpoint, keeps the Retrofit Call in a field and enqueues it. A successful response
 * goes to getBreedKnowledgedata or loadBanner. Failures from either load, by status or by network
 * error, go to the same showFailedError. cancelRequests stops whichever of the two calls exist.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.BreedKnowledgeEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.ui.viewinterface.ISchoolView;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.SchoolPresenter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 行情学院逻辑处理
 */
public class SchoolPresenterImpl extends BasePresenter implements SchoolPresenter {
    /**
     * View that receives both loads' results.
     */
    private ISchoolView schoolView;
    /**
     * Set on each call of its method and overwritten on the next, so cancelRequests reaches only
     * the latest request of each kind.
     */
    private Call<BreedKnowledgeEntity> breedKnowledgeCall;
    private Call<GetAdvEntity> advCall;

    public SchoolPresenterImpl(ISchoolView schoolView) {
        super(schoolView);
        this.schoolView = schoolView;
    }

    @Override
    public void loadBreedKnowledge() {
        // Loading is shown only for the channel list; both callbacks hide it before reporting, so
        // the indicator clears on every outcome.
        schoolView.showLoading();
        Map<String, String> params = new ArrayMap<>();
        params.put("machineCode", schoolView.getMachineCode());
        params.put("userId", schoolView.getCurrentUserId());
        breedKnowledgeCall = RetrofitClient.create(SteelPadApi.class).queryBreedKnowledgeChannels(params);
        breedKnowledgeCall.enqueue(new Callback<BreedKnowledgeEntity>() {
            @Override
            public void onResponse(Call<BreedKnowledgeEntity> call, Response<BreedKnowledgeEntity> response) {
                schoolView.hideLoading();

                // A non-2xx status leaves body() null, which is then what isSuccess and
                // getErrorMessage receive.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 获取行情品种数据成功
                    schoolView.getBreedKnowledgedata(response.body());
                } else {
                    // 获取行情品种数据失败
                    schoolView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BreedKnowledgeEntity> call, Throwable t) {
                schoolView.hideLoading();
                schoolView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadAdvertisement(String isPad,String from) {
        // The advert request sends isPad under the type key and from under the id key. It shows no
        // indicator and hides none.
        Map<String, String> params = new ArrayMap<>();
        params.put("type", isPad);
        params.put("id", from);
        params.put("machineCode", schoolView.getMachineCode());
        params.put("userId", schoolView.getCurrentUserId());
        advCall = RetrofitClient.create(SteelPadApi.class).getAdv(params);
        advCall.enqueue(new Callback<GetAdvEntity>() {
            @Override
            public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 获取广告数据成功
                    schoolView.loadBanner(response.body());
                } else {
                    // 获取广告数据失败
                    schoolView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetAdvEntity> call, Throwable t) {
                // Advert failures use the same showFailedError as channel failures, so the message
                // alone does not say which load failed.
                schoolView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // The fields stay null until their methods first run, hence the checks.
        if (breedKnowledgeCall != null) {
            breedKnowledgeCall.cancel();
        }
        if (advCall != null) {
            advCall.cancel();
        }
    }
}
