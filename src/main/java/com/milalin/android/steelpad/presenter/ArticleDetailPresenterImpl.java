/*
 * Turns article detail screen actions into four SteelPadApi requests: loading the article, adding
 * a favorite, removing a favorite and recording a page view. Each method builds a string parameter
 * map and stores the Retrofit Call in its own field before enqueuing it. Most maps carry the
 * view's current user id and machine code. The callbacks pass each outcome back to
 * IArticleDetailView. PhoneUtils.isSuccess, given the HTTP status and body, chooses between the
 * matching success method and showFailedError. cancelRequests works only through the stored calls,
 * so the view must call it to stop pending results.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.GetArticleByIdEntity;
import com.milalin.android.steelpad.ui.viewinterface.IArticleDetailView;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.presenter.ArticleDetailPresenter;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 文章详情逻辑处理层
 */
public class ArticleDetailPresenterImpl extends BasePresenter implements ArticleDetailPresenter {
    /**
     * Same view object handed to BasePresenter, kept here under its own type so the callbacks can
     * reach the article-specific methods.
     */
    private IArticleDetailView articleView;
    /**
     * Each Call field stays null until its method first runs and is overwritten on every later
     * run, so cancelRequests reaches only the most recent call of each kind.
     */
    private Call<GetArticleByIdEntity> articleCall;
    private Call<CreateFavoriteEntity> favoriteCall;
    private Call<BaseEntity> removeFavoriteCall;
    private Call<BaseEntity> readRecordCall;

    public ArticleDetailPresenterImpl(IArticleDetailView articleView) {
        super(articleView);
        this.articleView = articleView;
    }


    /**
     * 按类型获取文章详情
     */
    @Override
    public void loadArticle(String type, String articleId) {
        // Unlike the favorite methods, loading the article shows no progress indicator, and
        // neither callback hides one; the article is identified by both type and id.
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        params.put("id", articleId);
        params.put("userId", articleView.getCurrentUserId());
        params.put("machineCode", articleView.getMachineCode());
        articleCall = RetrofitClient.create(SteelPadApi.class).getArticleDetail(params);
        articleCall.enqueue(new Callback<GetArticleByIdEntity>() {
            @Override
            public void onResponse(Call<GetArticleByIdEntity> call, Response<GetArticleByIdEntity> response) {

                // Retrofit leaves body() null for a non-2xx status, so in that case isSuccess and
                // getErrorMessage receive the code with a null body.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 获取文章成功
                    articleView.loadDetail(response.body());
                } else {
                    // 获取文章失败
                    articleView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetArticleByIdEntity> call, Throwable t) {
                // Reached on a network error or when the request or response could not be
                // processed; getMessage may return null, and that is passed on as is.
                articleView.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 添加至收藏
     */
    @Override
    public void addFavorite(String objectType, String objectId, String objectTitle, String breedId) {
        // Progress is raised before the request is built, so both callbacks below hide it first,
        // on success, on a rejected response and on a network failure.
        articleView.showProgress();

        Map<String, String> params = new ArrayMap<>();
        params.put("objectType", objectType);
        params.put("objectId", objectId);
        params.put("objectTitle", objectTitle);
        params.put("userId", articleView.getCurrentUserId());
        params.put("machineCode", articleView.getMachineCode());
        params.put("breedId",breedId);

        favoriteCall = RetrofitClient.create(SteelPadApi.class).createFavorite(params);
        favoriteCall.enqueue(new Callback<CreateFavoriteEntity>() {
            @Override
            public void onResponse(Call<CreateFavoriteEntity> call, Response<CreateFavoriteEntity> response) {
                articleView.hideProgress();

                // A rejected response and a network failure both end in showFailedError, so the
                // view sees favoriteSuccess only when isSuccess approves the status and body.
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 收藏成功
                    articleView.favoriteSuccess(response.body());
                } else {
                    // 收藏失败
                    articleView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<CreateFavoriteEntity> call, Throwable t) {
                articleView.hideProgress();
                articleView.showFailedError(t.getMessage());
            }
        });
    }

    /**
     * 取消收藏
     */
    @Override
    public void removeFavorite(String id) {
        // Progress handling matches addFavorite: shown here and hidden first in each callback.
        articleView.showProgress();
        Map<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("userId", articleView.getCurrentUserId());
        params.put("machineCode", articleView.getMachineCode());
        removeFavoriteCall = RetrofitClient.create(SteelPadApi.class).removeFavorite(params);
        removeFavoriteCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                articleView.hideProgress();

                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    // 取消收藏成功
                    articleView.removeFavoriteSuccess();
                } else {
                    // 取消收藏失败
                    articleView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                articleView.hideProgress();
                // getLocalizedMessage returns the same text as getMessage unless the Throwable
                // subclass overrides it.
                articleView.showFailedError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void recordRead(String articleId) {
        // The page view record sends only the article id and machine code, with no user id. It
        // shows no indicator and never reports back to the view.
        Map<String, String> params = new ArrayMap<>();
        params.put("articleId", articleId);
        params.put("machineCode", articleView.getMachineCode());
        readRecordCall = RetrofitClient.create(SteelPadApi.class).addArticlePageView(params);
        readRecordCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // don't care success or fail
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                // don't care success or fail
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Each null check covers a request kind that has not been made yet on this presenter.
        if (articleCall != null) {
            articleCall.cancel();
        }
        if (favoriteCall != null) {
            favoriteCall.cancel();
        }
        if (removeFavoriteCall != null) {
            removeFavoriteCall.cancel();
        }
        if (readRecordCall != null) {
            readRecordCall.cancel();
        }
    }
}
