/*
 * Loads one page of meetings for the meeting list view. loadMeetings shows a loading indicator and
 * sends the page number with a fixed page size of 20, plus the user id and machine code. It keeps
 * the enqueued call in a field for cancelRequests. Each outcome hides both indicators and passes
 * either the page entity or an error message to the view.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.QueryMeetingPageEntity;
import com.milalin.android.steelpad.presenter.IMeetingPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IMeetingView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingPresenter extends BasePresenter implements IMeetingPresenter {
    /**
     * Only the most recent page request is kept. A new loadMeetings call replaces it, so
     * cancelRequests stops just that one.
     */
    private Call<QueryMeetingPageEntity> meetingCall;
    private IMeetingView meetingView;

    public MeetingPresenter(IMeetingView baseView) {
        super(baseView);
        meetingView = baseView;
    }

    @Override
    public void loadMeetings(int page) {
        meetingView.showLoading();
        Map<String, String> params = new android.support.v4.util.ArrayMap<>();
        // For example, page 3 is sent as "3" with size "20". The caller tracks which page comes
        // next, because this presenter keeps no paging state.
        params.put("page", String.valueOf(page));
        params.put("size", "20");
        params.put("userId", meetingView.getCurrentUserId());
        params.put("machineCode", meetingView.getMachineCode());
        meetingCall = RetrofitClient.create(SteelPadApi.class).queryMeetingPage(params);
        meetingCall.enqueue(new Callback<QueryMeetingPageEntity>() {
            @Override
            public void onResponse(Call<QueryMeetingPageEntity> call, Response<QueryMeetingPageEntity> response) {
                meetingView.hideLoading();
                meetingView.hideProgress();

                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    meetingView.loadListData(response.body());
                } else {
                    meetingView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QueryMeetingPageEntity> call, Throwable throwable) {
                meetingView.hideLoading();
                meetingView.hideProgress();
                meetingView.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (meetingCall != null) {
            meetingCall.cancel();
        }
    }
}
