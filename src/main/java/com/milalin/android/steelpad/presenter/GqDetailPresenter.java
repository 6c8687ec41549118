/*
 * Drives a GQ detail screen: loading one detail record, adding and removing a favorite, and
 * creating a linkman entry, each as one asynchronous SteelPadApi call whose result returns to the
 * IGetGqDetailView. The detail load toggles the loading indicator, while the three write actions
 * toggle the progress indicator instead. Every callback hides its indicator first. It then hands
 * the body to the view when PhoneUtils.isSuccess accepts it, or shows an error message. The calls
 * are kept in fields so cancelRequests can stop them.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.GqDetailEntity;
import com.milalin.android.steelpad.presenter.IGqDetailPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IGetGqDetailView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//获取GQ详情
public class GqDetailPresenter extends BasePresenter implements IGqDetailPresenter {
    private IGetGqDetailView view;
    /**
     * Holds only the latest call from loadGqDetail; a repeated call overwrites it, as favoriteCall
     * does for addFavorite.
     */
    private Call<GqDetailEntity> detailCall;
    private Call<CreateFavoriteEntity> favoriteCall;
    /**
     * Shared by removeFavorite and createLinkman. Whichever of them ran last owns this field, so
     * if both are in flight, cancelRequests cannot reach the earlier one.
     */
    private Call<BaseEntity> linkmanCall;

    public GqDetailPresenter(IGetGqDetailView view) {
        super(view);
        this.view = view;
    }

    /**
     * Loads one detail record by id. The view's getGqDetail receives the body only when
     * PhoneUtils.isSuccess accepts the response.
     */
    @Override
    public void loadGqDetail(String id) {
        view.showLoading();
        Map<String, String> map = new android.support.v4.util.ArrayMap<>();

        map.put("id",id);
        map.put("userId",view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());

        detailCall = RetrofitClient.create(SteelPadApi.class).getGqDetail(map);
        detailCall.enqueue(new Callback<GqDetailEntity>() {
            @Override
            public void onResponse(Call<GqDetailEntity> call, Response<GqDetailEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.getGqDetail(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GqDetailEntity> call, Throwable t) {
                view.hideLoading();
                // Both failures and cancellations land here and report t's message, which can be
                // null.
                view.showFailedError(t.getMessage());
            }
        });

    }

    //加入订阅
    @Override
    public void addFavorite(String objectType, String objectId,String objectTitle,String breedId) {
        // Uses the progress indicator rather than loading, and both callbacks hide it before
        // reporting. The request identifies the object by type, id, title and breed.
        view.showProgress();

        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("objectType", objectType);
        map.put("objectId", objectId);
        map.put("objectTitle", objectTitle);
        map.put("breedId", breedId);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());

        favoriteCall = RetrofitClient.create(SteelPadApi.class).createFavorite(map);
        favoriteCall.enqueue(new Callback<CreateFavoriteEntity>() {
            @Override
            public void onResponse(Call<CreateFavoriteEntity> call, Response<CreateFavoriteEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.createFavoriteData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<CreateFavoriteEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    //取消订阅
    @Override
    public void removeFavorite(String id) {
        // Removes a favorite by the id of its record and reports through removeFavoriteData. Its
        // Call is stored in linkmanCall, not favoriteCall.
        view.showProgress();

        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("id", id);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());


        linkmanCall = RetrofitClient.create(SteelPadApi.class).removeFavorite(map);
        linkmanCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.removeFavoriteData(response.body());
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
     * Unlike the other methods, this one sends its values as separate API arguments rather than as
     * a map, and reports success through the view's createLinkman.
     */
    @Override
    public void createLinkman(String leavingMessage,String breadId, String sourceType, String mobile, String name, String companyName, String fromUrl) {
        view.showProgress();

        // The arguments are passed in the order user id, breadId, sourceType, mobile, name,
        // companyName, fromUrl, leavingMessage, machine code. All of them are Strings, so a
        // swapped position would still compile, and the order must follow the SteelPadApi method's
        // parameters.
        linkmanCall = RetrofitClient.create(SteelPadApi.class).createLinkman(view.getCurrentUserId(),breadId,sourceType,mobile,name,companyName,fromUrl,leavingMessage,view.getMachineCode());
        linkmanCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.createLinkman(response.body());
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
     * Cancels each stored call that exists. Because linkmanCall is shared, at most three calls are
     * reachable here.
     */
    @Override
    public void cancelRequests() {
        if (detailCall != null) {
            detailCall.cancel();
        }
        if (favoriteCall != null) {
            favoriteCall.cancel();
        }
        if (linkmanCall != null) {
            linkmanCall.cancel();
        }
    }
}
