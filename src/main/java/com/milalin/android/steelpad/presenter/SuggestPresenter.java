/*
 * Fetches the feedback options for a given object type and hands them to the suggestion view.
 * loadSuggest shows loading and sends the type, the user id and the machine code through
 * SteelPadApi. It then hides loading and delivers either the parsed options or an error message.
 * The pending call is stored so cancel can stop it.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.FeedOptionEntity;
import com.milalin.android.steelpad.presenter.ISuggestPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ISuggestView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc : 意见反馈
 */

public class SuggestPresenter extends BasePresenter implements ISuggestPresenter {
    /**
     * Null until the first loadSuggest; cancel checks for that before use.
     */
    private Call<FeedOptionEntity> suggestCall = null;
    private ISuggestView suggestView = null;

    public SuggestPresenter(ISuggestView view) {
        super(view);
        suggestView = view;
    }

    @Override
    public void loadSuggest(String objectType) {
        suggestView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("objectType", objectType);
        map.put("userId", suggestView.getCurrentUserId());
        map.put("machineCode", suggestView.getMachineCode());
        suggestCall = RetrofitClient.create(SteelPadApi.class).queryFeedOptions(map);
        suggestCall.enqueue(new Callback<FeedOptionEntity>() {
            @Override
            public void onResponse(Call<FeedOptionEntity> call, Response<FeedOptionEntity> response) {
                suggestView.hideLoading();
                // A non-2xx response arrives here, not in onFailure, with a null body;
                // PhoneUtils.isSuccess decides from the code and that body whether the view gets
                // the options or an error.
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    suggestView.loadSuggest(response.body());
                } else {
                    suggestView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<FeedOptionEntity> call, Throwable t) {
                suggestView.hideLoading();
                // Also reached after cancel(), since Retrofit reports a cancelled call as a
                // failure.
                suggestView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        if (suggestCall != null) suggestCall.cancel();
    }
}
