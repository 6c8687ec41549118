/*
 * Loads the sections of one subject for ISubjectDetailView. loadSections shows loading and sends
 * the subject id, user id, machine code and a fixed protocol version to querySections. It keeps
 * the Call so cancelRequests can stop it. Both callbacks hide loading first, then pass the data to
 * getSections or the error to showFailedError.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.SectionsEntity;
import com.milalin.android.steelpad.ui.viewinterface.ISubjectDetailView;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.SubjectDetailPresenter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 专题详情
 */
public class SubjectDetailPresenterImpl extends BasePresenter implements SubjectDetailPresenter {
    private ISubjectDetailView subjectDetailView;
    /**
     * Overwritten on each loadSections call, so only the latest request can be cancelled.
     */
    private Call<SectionsEntity> sectionsCall;

    public SubjectDetailPresenterImpl(ISubjectDetailView subjectDetailView) {
        super(subjectDetailView);
        this.subjectDetailView = subjectDetailView;
    }

    @Override
    public void loadSections(String subjectId) {
        // Loading is shown before the request and hidden in both callbacks, so it clears on every
        // outcome.
        subjectDetailView.showLoading();
        Map<String, String> params = new ArrayMap<>();
        params.put("subjectId", subjectId);
        params.put("userId", subjectDetailView.getCurrentUserId());
        params.put("machineCode", subjectDetailView.getMachineCode());
        // The protocol version is a fixed literal sent with every request and differs from the one
        // in the breed picker.
        params.put("protocolVersion", "4.4.0");

        sectionsCall = RetrofitClient.create(SteelPadApi.class).querySections(params);
        sectionsCall.enqueue(new Callback<SectionsEntity>() {
            @Override
            public void onResponse(Call<SectionsEntity> call, Response<SectionsEntity> response) {
                subjectDetailView.hideLoading();
                // A non-2xx status leaves the body null for isSuccess and getErrorMessage.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 获取章节信息成功
                    subjectDetailView.getSections(response.body());
                } else {
                    // 获取章节信息失败
                    subjectDetailView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<SectionsEntity> call, Throwable t) {
                subjectDetailView.hideLoading();
                // getMessage may be null and is passed to the view unchanged.
                subjectDetailView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (sectionsCall != null) {
            // Null until loadSections first runs.
            sectionsCall.cancel();
        }
    }
}
