/*
 * Fetches articles for a channel or a title search, plus a picture feed and banner ads, for an
 * article list screen, and hands each parsed result to the view. Each public method builds a
 * string map from its arguments plus the user id and machine code read from the view. It then
 * starts an asynchronous Retrofit call through the client set up in BasePresenter and keeps that
 * call in its own field. The callbacks clear any indicator the request showed, then pass the body
 * to the view when PhoneUtils.isSuccess accepts the status code and body, and otherwise show the
 * message PhoneUtils derives from them. cancel() stops whichever calls are currently held.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetXpicEntity;
import com.milalin.android.steelpad.presenter.ArticleListContract;
import com.milalin.android.steelpad.ui.viewinterface.IArticleListView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import android.support.v4.util.ArrayMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleListPresenter extends BasePresenter implements ArticleListContract {

    /**
     * Held under its narrower list type so the callbacks can reach list-specific methods; the same
     * object is also given to the base constructor as an IBaseView.
     */
    private IArticleListView view;

    /**
     * One field per kind of request. A newer request of the same kind replaces the reference, so
     * cancel() only reaches the most recent call of each kind.
     */
    private Call<GetArticleByChannelEntity> channelCall;
    private Call<GetArticleByChannelEntity> searchCall;
    private Call<GetXpicEntity> xpicCall;
    private Call<GetAdvEntity> bannerCall;

    public ArticleListPresenter(IArticleListView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadArticles(String channelId, int pageNo) {
        // The loading indicator shown here is cleared on every callback path: success, a rejected
        // status or body, and a network failure.
        view.showLoading();
        Map<String, String> param = new ArrayMap<>();
        param.put("channelId", channelId);
        // The page number is sent as text with a fixed page size of 20; for example, pageNo 3 goes
        // out as page=3 and size=20.
        param.put("page", String.valueOf(pageNo));
        param.put("size", "20");
        param.put("userId", view.getCurrentUserId());
        param.put("machineCode", view.getMachineCode());
        param.put("protocolVersion", "4.4.0");

        // A fresh API proxy is made from the shared Retrofit instance on each request. enqueue
        // runs the call off the calling thread, and on Android Retrofit delivers the callbacks on
        // the main thread by default.
        channelCall = retrofit.create(SteelPadApi.class).queryArticlesByChannel(param);
        channelCall.enqueue(new Callback<GetArticleByChannelEntity>() {
            @Override
            public void onResponse(Call<GetArticleByChannelEntity> call, Response<GetArticleByChannelEntity> response) {
                view.hideLoading();
                // Progress is hidden as well as loading, so either indicator the screen may be
                // showing ends when the response arrives.
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadListData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetArticleByChannelEntity> call, Throwable t) {
                view.hideLoading();
                view.hideProgress();
                // Transport or parsing failures show the throwable's own message instead of one
                // built by PhoneUtils.
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void searchArticles(String title, String channelId, int page) {
        view.showLoading();
        Map<String, String> param = new ArrayMap<>();
        // This is the same request shape as loadArticles with a title filter added. Results go to
        // loadSearchData, so the view can tell a search page from a channel page.
        param.put("title", title);
        param.put("channelId", channelId);
        param.put("page", String.valueOf(page));
        param.put("size", "20");
        param.put("userId", view.getCurrentUserId());
        param.put("machineCode", view.getMachineCode());
        param.put("protocolVersion", "4.4.0");

        searchCall = retrofit.create(SteelPadApi.class).searchArticles(param);
        searchCall.enqueue(new Callback<GetArticleByChannelEntity>() {
            @Override
            public void onResponse(Call<GetArticleByChannelEntity> call, Response<GetArticleByChannelEntity> response) {
                view.hideLoading();
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadSearchData(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetArticleByChannelEntity> call, Throwable t) {
                view.hideLoading();
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void loadXpic() {
        // This side request shows no indicator, so its callbacks hide none; only the user id and
        // machine code are sent.
        Map<String, String> param = new ArrayMap<>();
        param.put("userId", view.getCurrentUserId());
        param.put("machineCode", view.getMachineCode());

        xpicCall = retrofit.create(SteelPadApi.class).getZxXpic(param);
        xpicCall.enqueue(new Callback<GetXpicEntity>() {
            @Override
            public void onResponse(Call<GetXpicEntity> call, Response<GetXpicEntity> response) {
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadXpic(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetXpicEntity> call, Throwable t) {
                // A failure here goes to a toast, while the other requests in this class use
                // showFailedError.
                view.toToast(t.getMessage());
            }
        });
    }

    @Override
    public void loadBanner(String type, String id) {
        // type and id are passed through unchanged, and like loadXpic this request shows no
        // indicator.
        Map<String, String> param = new ArrayMap<>();
        param.put("type", type);
        param.put("id", id);
        param.put("machineCode", view.getMachineCode());
        param.put("userId", view.getCurrentUserId());

        bannerCall = retrofit.create(SteelPadApi.class).getAdv(param);
        bannerCall.enqueue(new Callback<GetAdvEntity>() {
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
        // Each field stays null until its request has been started once, hence the checks.
        // Retrofit allows cancel on a call that has already finished or been cancelled.
        if (channelCall != null) {
            channelCall.cancel();
        }

        if (searchCall != null) {
            searchCall.cancel();
        }

        if (xpicCall != null) {
            xpicCall.cancel();
        }
        if (bannerCall != null) {
            bannerCall.cancel();
        }
    }
}
