/*
 * Loads the main screen's data through separate asynchronous Retrofit calls: the index list, sub
 * and son breeds, price and volume indexes, notices, banners and ads, ad articles, hot articles
 * and version info. Each load method builds a parameter map with the view's user id and machine
 * code, stores its Call in a dedicated field and enqueues it, and the callback hands the parsed
 * body to a matching view method. The methods differ in the feedback they give: some show and hide
 * an indicator and report errors, while others give the view nothing on failure. cancelRequests
 * cancels whatever Call each field last held.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetAdvArrayArticleEntity;
import com.milalin.android.steelpad.bean.GetAdvArrayEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetVolumeXpicIndexNoticeEntity;
import com.milalin.android.steelpad.bean.HotArticleUpdateEntity;
import com.milalin.android.steelpad.bean.IndexEntity;
import com.milalin.android.steelpad.bean.IndexNoticeEntity;
import com.milalin.android.steelpad.bean.PriceIndexEntity;
import com.milalin.android.steelpad.bean.SonbreedEntity;
import com.milalin.android.steelpad.bean.VersionEntity;
import com.milalin.android.steelpad.bean.VolumeIndexEntity;
import com.milalin.android.steelpad.presenter.MainContract;
import com.milalin.android.steelpad.ui.viewinterface.IMainView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends BasePresenter implements MainContract {
    /**
     * There is one field per request kind so that cancelRequests can reach each of them. A field
     * keeps only the latest Call, so loading the same kind twice overwrites it and leaves the
     * earlier, still running call unreachable for cancellation.
     */
    private Call<IndexEntity> indexCall;
    private Call<GetAdvEntity> advCall;
    private Call<IndexNoticeEntity> noticeCall;
    private Call<VersionEntity> versionCall;
    private Call<HotArticleUpdateEntity> hotArticleCall;
    /**
     * Uses the same IndexEntity response type as indexCall but a different endpoint,
     * querySubBreedIndex, so it needs its own field.
     */
    private Call<IndexEntity> subBreedCall;
    private Call<SonbreedEntity> sonBreedCall;
    private Call<VolumeIndexEntity> volumeCall;
    private Call<PriceIndexEntity> priceCall;
    private Call<GetAdvArrayEntity> bannerCall;
    private Call<GetVolumeXpicIndexNoticeEntity> volumeXpicCall;
    private Call<GetAdvArrayArticleEntity> advArticleCall;
    /**
     * Kept typed as IMainView so the callbacks can call the main-screen methods directly.
     */
    private IMainView mainView;

    public MainPresenter(IMainView baseView) {
        super(baseView);
        mainView = baseView;

    }

    @Override
    public void loadVolumeXpicNotice() {
        // The loading indicator shown here is cleared in both callbacks. It therefore comes down
        // whether the response is accepted, rejected or never arrives.
        mainView.showLoading();
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        // A fixed protocol version string. This method and loadListData send one value, while
        // loadAdvArticles and loadHotArticles send another.
        params.put("protocolVersion", "4.5.0");
        volumeXpicCall = RetrofitClient.create(SteelPadApi.class).getVolumeXpicIndexNotice(params);
        volumeXpicCall.enqueue(new Callback<GetVolumeXpicIndexNoticeEntity>() {
            @Override
            public void onResponse(Call<GetVolumeXpicIndexNoticeEntity> call, Response<GetVolumeXpicIndexNoticeEntity> response) {
                mainView.hideLoading();
                // Both indicators are hidden, not only the loading one shown above. A progress
                // indicator started by loadSonBreeds is therefore asked to close as well.
                mainView.hideProgress();

                // PhoneUtils.isSuccess judges the HTTP code together with the body. Anything it
                // rejects reaches the view as a message that PhoneUtils.getErrorMessage builds
                // from the same two values.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    mainView.loadVolumeXpicIndexNotice(response.body());
                } else {
                    mainView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetVolumeXpicIndexNoticeEntity> call, Throwable throwable) {
                mainView.hideLoading();
                mainView.hideProgress();
                mainView.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void loadAdvArticles(final String type, String id, int page) {
        mainView.showLoading();
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("type", type);
        params.put("id", id);
        // The page is converted to text, so page 3 is sent as "3", and the page size is fixed at
        // "15". The caller advances page itself to fetch further results, because no paging state
        // is kept here.
        params.put("page", String.valueOf(page));
        params.put("size", "15");
        params.put("protocolVersion", "4.4.0");
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        advArticleCall = RetrofitClient.create(SteelPadApi.class).getAdvArrayArticles(params);
        advArticleCall.enqueue(new Callback<GetAdvArrayArticleEntity>() {
            @Override
            public void onResponse(Call<GetAdvArrayArticleEntity> call, Response<GetAdvArrayArticleEntity> response) {
                mainView.hideLoading();
                mainView.hideProgress();

                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    mainView.loadAdvArticle(response.body());
                } else {
                    mainView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetAdvArrayArticleEntity> call, Throwable throwable) {
                mainView.hideLoading();
                mainView.hideProgress();
                mainView.showFailedError(throwable.getMessage());
            }
        });

    }

    @Override
    public void loadPriceData() {
        // No indicator and no error path. A rejected response or a transport failure leaves the
        // view with no callback at all, and only a successful body reaches loadPriceData.
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        priceCall = RetrofitClient.create(SteelPadApi.class).getIndexXpic(params);
        priceCall.enqueue(new Callback<PriceIndexEntity>() {
            @Override
            public void onResponse(Call<PriceIndexEntity> call, Response<PriceIndexEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    mainView.loadPriceData(response.body());
                }

            }

            // Failures are swallowed here, and the view is not told.
            @Override
            public void onFailure(Call<PriceIndexEntity> call, Throwable throwable) {

            }
        });
    }

    @Override
    public void loadBannerData(String type, String location) {
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("type", type);
        // location is sent under the key "id", the same key loadAdv uses, and the result arrives
        // as an array entity passed to loadBannerData.
        params.put("id", location);
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        bannerCall = RetrofitClient.create(SteelPadApi.class).getAdvArray(params);
        bannerCall.enqueue(new Callback<GetAdvArrayEntity>() {
            @Override
            public void onResponse(Call<GetAdvArrayEntity> call, Response<GetAdvArrayEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    mainView.loadBannerData(response.body());
                }
            }

            // Failures are dropped. As with the rejected branch above, the banner view gets no
            // callback.
            @Override
            public void onFailure(Call<GetAdvArrayEntity> call, Throwable throwable) {

            }
        });

    }

    @Override
    public void loadVolumeData() {
        // Follows the same silent pattern as loadPriceData: only a successful response reaches
        // loadVolumeData, and both kinds of failure are ignored.
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        volumeCall = RetrofitClient.create(SteelPadApi.class).getVolume(params);
        volumeCall.enqueue(new Callback<VolumeIndexEntity>() {
            @Override
            public void onResponse(Call<VolumeIndexEntity> call, Response<VolumeIndexEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    mainView.loadVolumeData(response.body());
                }
            }

            @Override
            public void onFailure(Call<VolumeIndexEntity> call, Throwable throwable) {

            }
        });

    }

    @Override
    public void loadListData() {
        // Errors are reported here, but no loading indicator is shown, so any progress display for
        // the list is left to the caller.
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        params.put("protocolVersion", "4.5.0");
        indexCall = RetrofitClient.create(SteelPadApi.class).getIndex(params);
        indexCall.enqueue(new Callback<IndexEntity>() {
            @Override
            public void onResponse(Call<IndexEntity> call, Response<IndexEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    mainView.loadListData(response.body());
                } else {
                    mainView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<IndexEntity> call, Throwable throwable) {
                // getMessage() may return null for some exceptions, and that value is passed to
                // showFailedError as it is.
                mainView.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void loadHotArticles(int page) {
        // Unlike loadListData, this request shows the loading indicator, and both callbacks hide
        // the loading and progress indicators before reporting.
        mainView.showLoading();
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        params.put("page", String.valueOf(page));
        // Uses the same page handling as loadAdvArticles: the page number is sent as text, for
        // example 1 becomes "1", with a fixed size of "15".
        params.put("size", "15");
        params.put("protocolVersion", "4.4.0");
        hotArticleCall = RetrofitClient.create(SteelPadApi.class).getHotArticleToFour(params);
        hotArticleCall.enqueue(new Callback<HotArticleUpdateEntity>() {
            @Override
            public void onResponse(Call<HotArticleUpdateEntity> call, Response<HotArticleUpdateEntity> response) {
                mainView.hideLoading();
                mainView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    mainView.hotArticleUpdate(response.body());
                } else {
                    mainView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<HotArticleUpdateEntity> call, Throwable throwable) {
                mainView.hideLoading();
                mainView.hideProgress();
                mainView.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void loadSubBreeds() {
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        subBreedCall = RetrofitClient.create(SteelPadApi.class).querySubBreedIndex(params);
        subBreedCall.enqueue(new Callback<IndexEntity>() {
            @Override
            public void onResponse(Call<IndexEntity> call, Response<IndexEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // Only the list from getSubBreeds() is passed on, not the whole entity.
                    mainView.subBreedUpdate(response.body().getSubBreeds());
                }
            }

            @Override
            public void onFailure(Call<IndexEntity> call, Throwable throwable) {
                // A transport failure calls subBreedUpdate with null, so the view must accept null
                // there. A rejected response, by contrast, produces no call at all.
                mainView.subBreedUpdate(null);
            }
        });
    }

    @Override
    public void loadSonBreeds(String subBreedID) {
        // Uses the progress indicator rather than the loading one. Both callbacks hide it, and
        // neither reports an error to the user.
        mainView.showProgress();
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        // The sub-breed id is sent under the key "breedId".
        params.put("breedId", subBreedID);
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        sonBreedCall = RetrofitClient.create(SteelPadApi.class).querySonBreeds(params);
        sonBreedCall.enqueue(new Callback<SonbreedEntity>() {
            @Override
            public void onResponse(Call<SonbreedEntity> call, Response<SonbreedEntity> response) {
                mainView.hideProgress();
                // Only a successful response reaches getSonBreeddata. A rejected one just closes
                // the progress indicator.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    mainView.getSonBreeddata(response.body());
                }
            }

            @Override
            public void onFailure(Call<SonbreedEntity> call, Throwable throwable) {
                mainView.hideProgress();
            }
        });

    }

    /**
     * type is final because the anonymous callback reads it after this method returns, to pick the
     * banner slot.
     */
    @Override
    public void loadAdv(final String type, String location) {
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("type", type);
        params.put("id", location);
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        advCall = RetrofitClient.create(SteelPadApi.class).getAdv(params);
        advCall.enqueue(new Callback<GetAdvEntity>() {
            @Override
            public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {
                // type must not be null, because equals is called on it. Any value other than "4",
                // "5" or "6" matches no branch, so the fetched ad is discarded.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // The ad type decides which banner slot shows the result
                    if (type.equals("4")) {
                        // For example, loadAdv("4", location) ends in loadBannerDialog,
                        // loadAdv("5", location) in loadBannerTop and loadAdv("6", location) in
                        // loadBannerMid.
                        mainView.loadBannerDialog(response.body());
                    } else if (type.equals("5")) {
                        mainView.loadBannerTop(response.body());
                    } else if (type.equals("6")) {
                        mainView.loadBannerMid(response.body());
                    }

                }
            }

            // Failures are ignored, so no banner slot is updated.
            @Override
            public void onFailure(Call<GetAdvEntity> call, Throwable throwable) {

            }
        });
    }

    @Override
    public void loadIndexNotice() {
        // Gives no feedback: a rejected response or a failure never reaches updateIndexNotice.
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        noticeCall = RetrofitClient.create(SteelPadApi.class).getIndexNotice(params);
        noticeCall.enqueue(new Callback<IndexNoticeEntity>() {
            @Override
            public void onResponse(Call<IndexNoticeEntity> call, Response<IndexNoticeEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    mainView.updateIndexNotice(response.body());
                }
            }

            @Override
            public void onFailure(Call<IndexNoticeEntity> call, Throwable throwable) {

            }
        });
    }

    @Override
    public void loadVersion(String type) {
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        // clientType is a fixed value, and the caller's type argument is sent as marketType.
        params.put("clientType", "1");
        params.put("userId", mainView.getCurrentUserId());
        params.put("machineCode", mainView.getMachineCode());
        params.put("marketType", type);
        versionCall = RetrofitClient.create(SteelPadApi.class).getVersion(params);
        versionCall.enqueue(new Callback<VersionEntity>() {
            @Override
            public void onResponse(Call<VersionEntity> call, Response<VersionEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    mainView.getVersion(response.body());
                }
            }

            // Version lookup failures are not shown. The view only hears about a successful
            // result, through getVersion.
            @Override
            public void onFailure(Call<VersionEntity> call, Throwable throwable) {

            }
        });
    }

    @Override
    public void cancelRequests() {
        // Cancels the last Call held by each of the twelve fields and skips those still null
        // because their load method never ran. Retrofit reports a cancelled call through
        // onFailure, so methods whose onFailure touches the view still run that code after
        // cancellation: they hide indicators, show a message or call subBreedUpdate(null).
        if (volumeXpicCall != null) {
            volumeXpicCall.cancel();
        }
        if (advArticleCall != null) {
            advArticleCall.cancel();
        }
        if (indexCall != null) {
            indexCall.cancel();
        }

        if (advCall != null) {
            advCall.cancel();
        }
        if (noticeCall != null) {
            noticeCall.cancel();
        }
        if (versionCall != null) {
            versionCall.cancel();
        }
        if (hotArticleCall != null) {
            hotArticleCall.cancel();
        }
        if (sonBreedCall != null) {
            sonBreedCall.cancel();
        }
        if (volumeCall != null) {
            volumeCall.cancel();
        }
        if (priceCall != null) {
            priceCall.cancel();
        }
        if (bannerCall != null) {
            bannerCall.cancel();
        }
        if (subBreedCall != null) {
            subBreedCall.cancel();
        }

    }

}
