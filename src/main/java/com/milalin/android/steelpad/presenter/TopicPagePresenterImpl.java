/*
 * Fetches one page of topic data through the queryReplyToMe endpoint and passes it to the view's
 * queryTopicPage method. If the HTTP code or body fails PhoneUtils.isSuccess, the view gets an
 * error message instead. The request is stored so cancelRequests can stop it.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.QueryTopicPageEntity;
import com.milalin.android.steelpad.presenter.TopicPagePresenter;
import com.milalin.android.steelpad.ui.viewinterface.IQueryTopicPageView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicPagePresenterImpl extends BasePresenter implements TopicPagePresenter {

    private IQueryTopicPageView topicPageView;
    private Call<QueryTopicPageEntity> topicCall;

    public TopicPagePresenterImpl(IQueryTopicPageView view) {
        super(view);
        this.topicPageView = view;
    }

    /**
     * page is sent as given, with size fixed at 20 and a protocol version field.
     */
    @Override
    public void queryTopicPage(String page) {
        topicPageView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("page", page);
        map.put("size", "20");
        map.put("userId", topicPageView.getCurrentUserId());
        map.put("machineCode", topicPageView.getMachineCode());
        map.put("protocolVersion", "4.4.0");
        topicCall = RetrofitClient.create(SteelPadApi.class).queryReplyToMe(map);
        topicCall.enqueue(new Callback<QueryTopicPageEntity>() {
            @Override
            public void onResponse(Call<QueryTopicPageEntity> call,
                          Response<QueryTopicPageEntity> response) {
                // The loading indicator is hidden before either result is reported, and also on
                // transport failure.
                topicPageView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    topicPageView.queryTopicPage(response.body());
                } else {
                    topicPageView.showFailedError(PhoneUtils
                            .getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryTopicPageEntity> call,
                          Throwable throwable) {
                topicPageView.hideLoading();
                topicPageView.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     * Only the latest topic call is held, so only that one can be cancelled.
     */
    @Override
    public void cancelRequests() {
        if (topicCall != null) {
            topicCall.cancel();
        }
    }
}
