/*
 * Loads paged detail lists and rule data for screens that share one view interface and one
 * response type, choosing the endpoint by the couponType string given at construction. Each load
 * takes the user id and machine code from the view, builds a form map, stores the Retrofit call in
 * couponRequest and enqueues it. The callback hides the loading indicator first, then passes
 * either the body or an error message back to the view. cancel() stops only the call stored most
 * recently.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.CashScordCouponPublicEntity;
import com.milalin.android.steelpad.presenter.CashPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICashScordCouponPublicView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类型：支付明细,兑换卡券明细,通用明细加载API数据
 */
public class CashCouponPublicPresenter extends BasePresenter implements CashPresenter {
    private ICashScordCouponPublicView view;
    /**
     * Holds only the latest request from either load method, so a second load overwrites the field
     * and cancel() can no longer reach the earlier call.
     */
    private Call<CashScordCouponPublicEntity> couponRequest;
    /**
     * Fixed for the presenter's life and must be non-null, because both load methods call equals
     * on it before building a request.
     */
    private String couponType;

    public CashCouponPublicPresenter(ICashScordCouponPublicView view, String couponType) {
        super(view);
        this.view = view;
        this.couponType = couponType;
    }

    /**
     * Sends a fixed page size of 20 with pageNum passed through as text, so a caller wanting the
     * third page passes "3" and the form carries page=3, size=20.
     */
    @Override
    public void loadPage(String pageNum) {
        view.showLoading();
        Map<String, String> body = new ArrayMap<>();
        body.put("size", String.valueOf(20));
        body.put("page", pageNum);
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
//        type1为支付明细
        if (couponType.equals("1")) {
            couponRequest = RetrofitClient.create(SteelPadApi.class).queryPayInpours(body);
//            type2为积分页面数据加载
        } else if (couponType.equals("2")) {
            couponRequest = RetrofitClient.create(SteelPadApi.class).queryScoreDetails(body);
//            其余为获取卡券明细
        } else {
            // Any couponType other than "1" or "2" lands here, for example "3".
            couponRequest = RetrofitClient.create(SteelPadApi.class).queryCouponDetails(body);
        }
        couponRequest.enqueue(new Callback<CashScordCouponPublicEntity>() {
            @Override
            public void onResponse(Call<CashScordCouponPublicEntity> call, Response<CashScordCouponPublicEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // The request branch is repeated so each result reaches the view method that
                    // matches its endpoint: "1" goes to getPayInpourData, "2" to getScoreDetail
                    // and anything else to getCouponDetail.
                    if (couponType.equals("1")) {
                        view.getPayInpourData(response.body());
                    } else if (couponType.equals("2")) {
                        view.getScoreDetail(response.body());
                    } else {
                        view.getCouponDetail(response.body());
                    }
                } else {
                    // PhoneUtils builds the message from the same status code and body that failed
                    // the success check.
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<CashScordCouponPublicEntity> call, Throwable t) {
                view.hideLoading();
                // The throwable's message is shown as is and can be null when the exception
                // carries none.
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * Fetches rule data without paging: couponType "2" requests the score rule and every other
     * value the coupon rule, and the callback hands either result to getPayInpourData.
     */
    @Override
    public void loadData() {
        view.showLoading();
        Map<String, String> body = new ArrayMap<>();
        body.put("userId", view.getCurrentUserId());
        body.put("machineCode", view.getMachineCode());
        //        type2为积分页面数据加载
        if (couponType.equals("2")) {
            couponRequest = RetrofitClient.create(SteelPadApi.class).getScoreRule(body);
        } else {
            couponRequest = RetrofitClient.create(SteelPadApi.class).getCouponRule(body);
        }
        couponRequest.enqueue(new Callback<CashScordCouponPublicEntity>() {
            @Override
            public void onResponse(Call<CashScordCouponPublicEntity> call, Response<CashScordCouponPublicEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.getPayInpourData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<CashScordCouponPublicEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        if (couponRequest != null) {
            couponRequest.cancel();
        }
    }
}
