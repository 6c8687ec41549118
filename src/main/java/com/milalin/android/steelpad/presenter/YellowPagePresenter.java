/*
 * Handles the requests behind a yellow-page screen: searching member listings, loading one member,
 * paging that member's spots, adding and removing favorites, adding a contact person and loading
 * banner ads. Every method copies its arguments into a string map, or an argument list, together
 * with the user id and machine code from the view. It then starts a call from the base class's
 * Retrofit instance and stores it in a field so cancel() can stop it. Every request except the
 * banner shows the loading indicator and clears it on each callback path. Success goes to a view
 * method matching the request, and anything else goes to showFailedError.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.bean.SpotsEntity;
import com.milalin.android.steelpad.bean.YellowPageEntity;
import com.milalin.android.steelpad.presenter.YellowPageContract;
import com.milalin.android.steelpad.ui.viewinterface.IYellowPageView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import android.support.v4.util.ArrayMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YellowPagePresenter extends BasePresenter implements YellowPageContract {

    private IYellowPageView view;

    /**
     * One field per request kind. removeFavorite and createLinkman both store their call in
     * favoriteCall, so cancel() reaches whichever of the two started last.
     */
    private Call<YellowPageEntity> yellowPageCall;
    private Call<MembersEntity> membersCall;
    private Call<SpotsEntity> spotsCall;
    private Call<BaseEntity> favoriteCall;
    private Call<GetAdvEntity> advCall;
    private Call<CreateFavoriteEntity> createFavoriteCall;


    public YellowPagePresenter(IYellowPageView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void queryYellowPage(String city, String mainIndustrys, String mgModel, String keyword, String page) {
        view.showLoading();
        Map<String, String> param = new ArrayMap<>();
        param.put("city", city);
        param.put("mainIndustrys", mainIndustrys);
        param.put("mgModel", mgModel);
        param.put("keyword", keyword);
        // page arrives already as text and is sent as given, with a fixed page size of 20.
        param.put("page", page);
        param.put("size", "20");
        param.put("machineCode", view.getMachineCode());
        param.put("userId", view.getCurrentUserId());

        yellowPageCall = retrofit.create(SteelPadApi.class).queryYellowPages(param);
        yellowPageCall.enqueue(new Callback<YellowPageEntity>() {
            @Override
            public void onResponse(Call<YellowPageEntity> call, Response<YellowPageEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.queryYellowPage(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<YellowPageEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void getMemberById(String id) {
        view.showLoading();
        Map<String, String> param = new ArrayMap<>();
        param.put("id", id);
        param.put("userId", view.getCurrentUserId());
        param.put("machineCode", view.getMachineCode());

        // The id goes to getYellowDetail, and the MembersEntity reply is delivered through
        // view.getMemberById.
        membersCall = retrofit.create(SteelPadApi.class).getYellowDetail(param);
        membersCall.enqueue(new Callback<MembersEntity>() {
            @Override
            public void onResponse(Call<MembersEntity> call, Response<MembersEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.getMemberById(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<MembersEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void querySpots(String memberId, String page) {
        view.showLoading();
        Map<String, String> param = new ArrayMap<>();
        param.put("memberId", memberId);
        param.put("page", page);
        param.put("size", "20");
        param.put("machineCode", view.getMachineCode());
        param.put("userId", view.getCurrentUserId());

        // Results go to view.queryYellowPagedata rather than queryYellowPage, so the view keeps a
        // member's spot pages apart from listing search results.
        spotsCall = retrofit.create(SteelPadApi.class).queryYellowSpots(param);
        spotsCall.enqueue(new Callback<SpotsEntity>() {
            @Override
            public void onResponse(Call<SpotsEntity> call, Response<SpotsEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.queryYellowPagedata(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<SpotsEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
        }
        });
    }

    @Override
    public void createFavorite(String objectType, final String objectId, String objectTitle, String breedId) {
        view.showLoading();
        Map<String, String> param = new ArrayMap<>();
        param.put("objectType", objectType);
        param.put("objectId", objectId);
        param.put("objectTitle", objectTitle);
        param.put("breedId", breedId);
        param.put("machineCode", view.getMachineCode());
        param.put("userId", view.getCurrentUserId());

        createFavoriteCall = retrofit.create(SteelPadApi.class).createFavorite(param);
        createFavoriteCall.enqueue(new Callback<CreateFavoriteEntity>() {
            @Override
            public void onResponse(Call<CreateFavoriteEntity> call, Response<CreateFavoriteEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.createFavoriteData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<CreateFavoriteEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void removeFavorite(String id) {
        view.showLoading();
        Map<String, String> param = new ArrayMap<>();
        // Only the favorite's id is sent, not the object type or object id used when it was
        // created.
        param.put("id", id);
        param.put("machineCode", view.getMachineCode());
        param.put("userId", view.getCurrentUserId());

        favoriteCall = retrofit.create(SteelPadApi.class).removeFavorite(param);
        favoriteCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.removeFavoriteData(response.body());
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

    @Override
    public void createLinkman(String id, String name, String rShipName, String linkMan, String phoneNum, String mobileNum, String email) {
        view.showLoading();
        // Unlike the other requests, this API method takes positional arguments. The order is the
        // user id, then name, rShipName, linkMan, phoneNum, mobileNum and email, then id, then the
        // machine code. Keep this order when changing either signature: all are Strings, so the
        // compiler cannot catch a swap.
        favoriteCall = retrofit.create(SteelPadApi.class).createLinkman(view.getCurrentUserId(),name,rShipName,linkMan, phoneNum, mobileNum,email,id, view.getMachineCode());
        favoriteCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.createLinkman(response.body());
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

    @Override
    public void loadBanner(String type, String id) {
        // The banner shows no indicator, so neither callback hides one; type and id are passed
        // through unchanged.
        Map<String, String> param = new ArrayMap<>();
        param.put("type", type);
        param.put("id", id);
        param.put("machineCode", view.getMachineCode());
        param.put("userId", view.getCurrentUserId());

        advCall = retrofit.create(SteelPadApi.class).getAdv(param);
        advCall.enqueue(new Callback<GetAdvEntity>() {
            @Override
            public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadBanner(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetAdvEntity> call, Throwable t) {
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        // Each field starts null and is set only once its request has started, so each is checked
        // before it is cancelled.
        if (yellowPageCall != null) {
            yellowPageCall.cancel();
        }
        if (membersCall != null) {
            membersCall.cancel();
        }
        if (spotsCall != null) {
            spotsCall.cancel();
        }
        if (favoriteCall != null) {
            favoriteCall.cancel();
        }
        if (advCall != null) {
            advCall.cancel();
        }
        if(createFavoriteCall!=null)
        {
            createFavoriteCall.cancel();
        }
    }

}
