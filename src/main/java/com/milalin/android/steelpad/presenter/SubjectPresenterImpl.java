/*
 * Loads one page of subjects matching a keyword for ISubjectView. loadSubjects shows loading and
 * sends the keywords, page number, a fixed page size, user id and machine code to querySubjects.
 * It keeps the Call so cancelRequests can stop it. Both callbacks hide loading first, then pass
 * the page to getSubject or the error to showFailedError.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.SubjectEntity;
import com.milalin.android.steelpad.ui.viewinterface.ISubjectView;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.SubjectPresenter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 专题库实现
 */
public class SubjectPresenterImpl extends BasePresenter implements SubjectPresenter {
    private ISubjectView subjectView;
    /**
     * Overwritten on each loadSubjects call, so cancelRequests reaches only the latest page
     * request.
     */
    private Call<SubjectEntity> subjectCall;

    public SubjectPresenterImpl(ISubjectView subjectView) {
        super(subjectView);
        this.subjectView = subjectView;
    }

    @Override
    public void loadSubjects(String keywords, int page) {
        // Loading is shown before the request and hidden in both callbacks.
        subjectView.showLoading();
        Map<String, String> params = new ArrayMap<>();
        params.put("keywords", keywords);
        // page is sent as its decimal text, so page 3 becomes "3". The size is always "20",
        // meaning page 3 asks the server for the third block of 20 subjects.
        params.put("page", String.valueOf(page));
        params.put("size", "20");
        params.put("userId", subjectView.getCurrentUserId());
        params.put("machineCode", subjectView.getMachineCode());
        subjectCall = RetrofitClient.create(SteelPadApi.class).querySubjects(params);
        subjectCall.enqueue(new Callback<SubjectEntity>() {
            @Override
            public void onResponse(Call<SubjectEntity> call, Response<SubjectEntity> response) {
                subjectView.hideLoading();

                // Each page is handed to getSubject on its own; merging pages is left to the view.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 获取专题数据成功
                    subjectView.getSubject(response.body());
                } else {
                    // 获取专题数据失败
                    subjectView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }

            }

            @Override
            public void onFailure(Call<SubjectEntity> call, Throwable t) {
                subjectView.hideLoading();
                // getMessage may be null and is passed on unchanged.
                subjectView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Null until loadSubjects first runs.
        if (subjectCall != null) {
            subjectCall.cancel();
        }
    }
}
