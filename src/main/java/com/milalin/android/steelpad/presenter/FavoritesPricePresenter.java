/*
 * Backs the saved market-price list: reads one page of favourited prices and removes a favourite
 * by id, reporting both to the price view. Each request shows loading and sends a parameter map
 * with the user id and machine code taken from the view. In its callback it hides loading before
 * passing on the parsed body or an error message. The list and remove calls are kept in separate
 * fields so cancel can stop either one.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.FavoritesCollectEntity;
import com.milalin.android.steelpad.presenter.IFavoritesCollectPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IFavoritesPriceView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc : 收藏行情
 */

public class FavoritesPricePresenter extends BasePresenter implements IFavoritesCollectPresenter {

    private IFavoritesPriceView priceView;
    private Call<FavoritesCollectEntity> favoritesCall;
    private Call<BaseEntity> removeCall;

    public FavoritesPricePresenter(IFavoritesPriceView view) {
        super(view);
        priceView = view;
    }

    @Override
    public void loadFavoritesPrice(String page) {
        priceView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        // Page text is sent as given with a fixed size of "20"; protocolVersion is sent only on
        // this list request.
        map.put("page", page);
        map.put("size", "20");
        map.put("userId", priceView.getCurrentUserId());
        map.put("machineCode", priceView.getMachineCode());
        map.put("protocolVersion", "4.4.0");
        favoritesCall = RetrofitClient.create(SteelPadApi.class).queryFavoritePrices(map);
        favoritesCall.enqueue(new Callback<FavoritesCollectEntity>() {
            @Override
            public void onResponse(Call<FavoritesCollectEntity> call, Response<FavoritesCollectEntity> response) {
                priceView.hideLoading();
                // Non-2xx responses land here with a null body; PhoneUtils decides from code and
                // body together.
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    priceView.favoritesPrice(response.body());
                } else {
                    priceView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<FavoritesCollectEntity> call, Throwable t) {
                priceView.hideLoading();
                // Also runs after cancel(), as Retrofit reports cancelled calls through onFailure.
                priceView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void removeFavorite(String id) {
        priceView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("userId", priceView.getCurrentUserId());
        map.put("machineCode", priceView.getMachineCode());
        // Same SteelPadApi endpoint and keys as FavoritesPresenter.removeFavoriteById.
        removeCall = RetrofitClient.create(SteelPadApi.class).removeFavorite(map);
        removeCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                priceView.hideLoading();
                if (PhoneUtils.isSuccess(response.code(),response.body())){
                    priceView.removeFavoriteData(response.body());
                } else {
                    priceView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                priceView.hideLoading();
                priceView.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        // Each stored call is cancelled if one was started; before any request has been made this
        // does nothing.
        if (favoritesCall != null)
            favoritesCall.cancel();
        if (removeCall != null)
            removeCall.cancel();
    }
}
