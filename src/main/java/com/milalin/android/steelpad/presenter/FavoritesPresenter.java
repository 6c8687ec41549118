/*
 * Serves the favourites screens: reads favourite articles, reports, market prices and yellow-page
 * entries page by page, adds a favourite, and removes one by favourite id or by object id and
 * type. Each method shows loading on the view and builds a parameter map that includes the user id
 * and machine code from the view. It then enqueues a SteelPadApi call and, on reply, hides loading
 * and passes back the parsed body or an error message. Requests share four call fields by result
 * type, so starting one request can replace the stored handle of another.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.FavoritesEntity;
import com.milalin.android.steelpad.bean.FavoritesYellowEntity;
import com.milalin.android.steelpad.presenter.IFavoritesPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IFavoritesView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc : 收藏列表与收藏操作
 */

public class FavoritesPresenter extends BasePresenter implements IFavoritesPresenter {

    private IFavoritesView favoritesView;
    /**
     * Shared by loadFavorites, loadFavoritesPage and loadFavoritePricePage because all three
     * return FavoritesEntity; whichever started last is the one held here.
     */
    private Call<FavoritesEntity> favoritesCall;
    /**
     * Shared by both remove methods, which both report through removeFavoriteData.
     */
    private Call<BaseEntity> removeCall;
    private Call<CreateFavoriteEntity> createCall;
    /**
     * The only request typed to FavoritesYellowEntity, so it has a field of its own that the other
     * queries never replace.
     */
    private Call<FavoritesYellowEntity> yellowCall;

    public FavoritesPresenter(IFavoritesView view) {
        super(view);
        this.favoritesView = view;
    }

    @Override
    public void loadFavorites(String page) {
        favoritesView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        // Page is passed through as given, with no parsing or check; size is fixed at "20".
        map.put("page", page);
        map.put("size", "20");
        map.put("userId", favoritesView.getCurrentUserId());
        map.put("machineCode", favoritesView.getMachineCode());
        map.put("protocolVersion", "4.4.0");
        // Articles and reports differ only in the API method called; both deliver their result
        // through queryFavoritePageData.
        favoritesCall = RetrofitClient.create(SteelPadApi.class).queryFavoriteArticles(map);
        favoritesCall.enqueue(new Callback<FavoritesEntity>() {
            @Override
            public void onResponse(Call<FavoritesEntity> call, Response<FavoritesEntity> response) {
                favoritesView.hideLoading();
                // For a non-2xx status Retrofit returns a null body, and both the success test and
                // the error text come from PhoneUtils applied to the code together with that body.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    favoritesView.queryFavoritePageData(response.body());
                } else {
                    favoritesView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<FavoritesEntity> call, Throwable t) {
                favoritesView.hideLoading();
                // Reached on I/O errors and also when cancel() stops this call, so a cancellation
                // shows up as a failure message.
                favoritesView.showFailedError(t.getMessage());
            }
        });

    }

    @Override
    public void loadFavoritesPage(String page) {
        favoritesView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("page", page);
        map.put("size", "20");
        map.put("userId", favoritesView.getCurrentUserId());
        map.put("machineCode", favoritesView.getMachineCode());
        map.put("protocolVersion", "4.4.0");
        // Overwrites favoritesCall, so if loadFavorites is still running, its call can no longer
        // be cancelled through this presenter.
        favoritesCall = RetrofitClient.create(SteelPadApi.class).queryFavoriteReports(map);
        favoritesCall.enqueue(new Callback<FavoritesEntity>() {
            @Override
            public void onResponse(Call<FavoritesEntity> call, Response<FavoritesEntity> response) {
                favoritesView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    favoritesView.queryFavoritePageData(response.body());
                } else {
                    favoritesView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<FavoritesEntity> call, Throwable t) {
                favoritesView.hideLoading();
                favoritesView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void createFavorite(String objectType, String objectId, String objectTitle) {
        favoritesView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("objectType", objectType);
        map.put("objectId", objectId);
        map.put("objectTitle", objectTitle);
        map.put("userId", favoritesView.getCurrentUserId());
        map.put("machineCode", favoritesView.getMachineCode());
        // No protocolVersion or paging here; the object is identified by type, id and title alone.
        createCall = RetrofitClient.create(SteelPadApi.class).createFavorite(map);
        createCall.enqueue(new Callback<CreateFavoriteEntity>() {
            @Override
            public void onResponse(Call<CreateFavoriteEntity> call, Response<CreateFavoriteEntity> response) {
                favoritesView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // The parsed CreateFavoriteEntity goes to the view as received.
                    favoritesView.createFavoriteData(response.body());
                } else {
                    favoritesView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<CreateFavoriteEntity> call, Throwable t) {
                favoritesView.hideLoading();
                favoritesView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void removeFavoriteById(String id) {
        favoritesView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        // Removal by favourite id; removeFavoriteByObject removes by object id and type instead,
        // and both end in removeFavoriteData.
        map.put("id", id);
        map.put("userId", favoritesView.getCurrentUserId());
        map.put("machineCode", favoritesView.getMachineCode());
        removeCall = RetrofitClient.create(SteelPadApi.class).removeFavorite(map);
        removeCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                favoritesView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    favoritesView.removeFavoriteData(response.body());
                } else {
                    favoritesView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                favoritesView.hideLoading();
                favoritesView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadFavoritePricePage(String objectType, String objectId, String page) {
        favoritesView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("objectType", objectType);
        map.put("objectId", objectId);
        // Unlike the article and report queries, this one also filters by objectType and objectId,
        // omits protocolVersion, and sends its result to queryFavoritePricePage.
        map.put("page", page);
        map.put("size", "20");
        map.put("userId", favoritesView.getCurrentUserId());
        map.put("machineCode", favoritesView.getMachineCode());
        // Reuses favoritesCall, replacing any article or report request still held there.
        favoritesCall = RetrofitClient.create(SteelPadApi.class).queryFavoriteMarkets(map);
        favoritesCall.enqueue(new Callback<FavoritesEntity>() {
            @Override
            public void onResponse(Call<FavoritesEntity> call, Response<FavoritesEntity> response) {
                favoritesView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    favoritesView.queryFavoritePricePage(response.body());
                } else {
                    favoritesView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<FavoritesEntity> call, Throwable t) {
                favoritesView.hideLoading();
                favoritesView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void removeFavoriteByObject(String objectId, String objectType) {
        favoritesView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        // This method takes objectId before objectType, the reverse of createFavorite and the page
        // queries.
        map.put("objectId",objectId);
        map.put("objectType",objectType);
        map.put("userId",favoritesView.getCurrentUserId());
        map.put("machineCode",favoritesView.getMachineCode());
        // Reuses removeCall, so cancel reaches only whichever removal was started last.
        removeCall = RetrofitClient.create(SteelPadApi.class).removeFavoriteByIdAndType(map);
        removeCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                favoritesView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    favoritesView.removeFavoriteData(response.body());
                } else {
                    favoritesView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                favoritesView.hideLoading();
                favoritesView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadFavoriteYellowPage(String objectType, String objectId, String page) {
        favoritesView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("objectType",objectType);
        map.put("objectId",objectId);
        map.put("page",page);
        map.put("size","20");
        map.put("userId",favoritesView.getCurrentUserId());
        map.put("machineCode",favoritesView.getMachineCode());
        yellowCall = RetrofitClient.create(SteelPadApi.class).queryFavoriteYellowPages(map);
        yellowCall.enqueue(new Callback<FavoritesYellowEntity>() {
            @Override
            public void onResponse(Call<FavoritesYellowEntity> call, Response<FavoritesYellowEntity> response) {
                favoritesView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    // Yellow-page results go to their own view method, queryFavoriteYellowPage,
                    // rather than the shared page callback.
                    favoritesView.queryFavoriteYellowPage(response.body());
                } else {
                    favoritesView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<FavoritesYellowEntity> call, Throwable t) {
                favoritesView.hideLoading();
                favoritesView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        // Stops at most four calls, one per field. A call whose handle was replaced by a later
        // request is not reachable here and still completes.
        if (favoritesCall != null)
            favoritesCall.cancel();
        if (removeCall != null)
            removeCall.cancel();
        if (createCall != null)
            createCall.cancel();
        if (yellowCall != null) yellowCall.cancel();
    }
}
