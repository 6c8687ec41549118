/*
 * Serves IGetGqListView with paged lists and per-item actions. The lists come from queryMyGqs
 * filtered by status or from queryFavoriteGqs. The actions are finishGqDeal, refreshGq, deleteGq
 * and removeFavorite. Each method builds an ArrayMap with its item or paging values plus the
 * view's user id and machine code, enqueues a Retrofit call and keeps it in a field for
 * cancelRequests. The list loads and removeGqItem use the loading indicator; the other item
 * actions use the progress indicator. Success triggers a matching view callback, and any other
 * outcome goes to showFailedError.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetMyGqListEntity;
import com.milalin.android.steelpad.presenter.GqListContract;
import com.milalin.android.steelpad.ui.viewinterface.IGetGqListView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GqListPresenter extends BasePresenter implements GqListContract{
    /**
     * listCall is shared by both list loads, so starting one while the other is pending leaves the
     * older request running but no longer cancellable. Each item action has its own slot.
     */
    private Call<GetMyGqListEntity> listCall;
    private Call<BaseEntity> dealCall;
    private Call<BaseEntity> freshCall;
    private Call<BaseEntity> deleteCall;
    private Call<BaseEntity> removeCall;

    private IGetGqListView view;

    public GqListPresenter(IGetGqListView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadGqListByStatus(String status, int page) {
        view.showLoading();
        Map<String,String>  map = new ArrayMap<>();
        map.put("status",status);
        // The page goes out as decimal text, e.g. page 2 becomes "2", with a fixed page size of
        // "20". The value is not checked here, so 0 or a negative page is sent as given.
        map.put("page", String.valueOf(page));
        map.put("size","20");
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        listCall = RetrofitClient.create(SteelPadApi.class).queryMyGqs(map);
        listCall.enqueue(new Callback<GetMyGqListEntity>() {
            @Override
            public void onResponse(Call<GetMyGqListEntity> call, Response<GetMyGqListEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // Both list loads deliver to loadListData, so the callback alone does not tell
                    // the view which list the reply came from.
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetMyGqListEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 交易完成
     */
    @Override
    public void dealFinish(String id) {
        // The progress indicator is raised for this single-item action, and both callbacks call
        // hideProgress.
        view.showProgress();
        Map<String,String> map = new ArrayMap<>();
        map.put("id",id);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        dealCall = RetrofitClient.create(SteelPadApi.class).finishGqDeal(map);
        dealCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // Like freshSuccess and deleteSuccess, this carries no data from the reply.
                    view.dealFinishSuccess();
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 刷新求购
     *
     */
    @Override
    public void freshGqItem(String id) {
        view.showProgress();
        Map<String,String> map = new ArrayMap<>();
        map.put("id",id);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        freshCall = RetrofitClient.create(SteelPadApi.class).refreshGq(map);
        freshCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.freshSuccess();
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 删除自己的求购
     */
    @Override
    public void deleteGqItem(String id) {
        view.showProgress();
        Map<String,String> map = new ArrayMap<>();
        map.put("id",id);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        deleteCall = RetrofitClient.create(SteelPadApi.class).deleteGq(map);
        deleteCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.deleteSuccess();
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void removeGqItem(String id) {
        // Unlike the other item actions, this raises the loading indicator, the same pair the list
        // loads use. When both are pending, whichever callback arrives first calls hideLoading.
        view.showLoading();
        Map<String,String> map = new ArrayMap<>();
        map.put("id",id);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        // Goes to removeFavorite rather than deleteGq, with the same id, user id and machine code
        // keys.
        removeCall = RetrofitClient.create(SteelPadApi.class).removeFavorite(map);
        removeCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.removeSuccess();
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 分页加载
     *
     * @param page 显示页码
     */
    @Override
    public void loadGqListByPage(int page) {
        view.showLoading();
        Map<String,String> map = new ArrayMap<>();
        // No status key here. queryFavoriteGqs gets only the page, the same fixed size of 20 and
        // the identity values.
        map.put("page", String.valueOf(page));
        map.put("size","20");
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());
        listCall = RetrofitClient.create(SteelPadApi.class).queryFavoriteGqs(map);
        listCall.enqueue(new Callback<GetMyGqListEntity>() {
            @Override
            public void onResponse(Call<GetMyGqListEntity> call, Response<GetMyGqListEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetMyGqListEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Cancels up to five calls, the latest of each kind. A null field means that action has
        // not yet run on this presenter.
        if (listCall != null){
            listCall.cancel();
        }
        if (dealCall != null){
            dealCall.cancel();
        }
        if (freshCall != null){
            freshCall.cancel();
        }
        if (deleteCall != null){
            deleteCall.cancel();
        }
        if (removeCall != null){
            removeCall.cancel();
        }
    }
}
