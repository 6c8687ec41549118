/*
 * Loads the live section: loadBanner fetches advertising data, while loadData fetches the
 * top-level live channels and loadChannel the sub-channels of one channel, both into the view's
 * loadTab. loadArticles and searchArticles fetch pages of twenty articles into loadListData or
 * loadSerachListData. Each request carries the view's user id and machine code and is enqueued
 * through RetrofitClient. A body accepted by PhoneUtils.isSuccess goes to the view, and anything
 * else goes to showFailedError. Requests of the same kind share one call field, so cancelRequests
 * stops only the latest of each kind.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.presenter.ILivePresenter;
import com.milalin.android.steelpad.ui.viewinterface.ILiveView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LivePresenter extends BasePresenter implements ILivePresenter {

	/**
	 * Shared by loadArticles and searchArticles; starting either replaces the other's reference.
	 */
	private Call<GetArticleByChannelEntity> articleCall;
	private Call<GetAdvEntity> bannerCall;
	/**
	 * Shared by loadData and loadChannel, whose results both end in loadTab.
	 */
	private Call<GetChannelEntity> channelCall;
	private ILiveView liveView;

	public LivePresenter(ILiveView v) {
		super(v);
		liveView = v;
	}

	@Override
	public void loadBanner(String type, String cityName) {
		// Unlike the other loaders, the banner request shows no loading indicator, so its
		// callbacks do not hide one.
		Map<String, String> params = new android.support.v4.util.ArrayMap<>();
		params.put("type", type);
		// The city name travels under the "id" key.
		params.put("id", cityName);
		params.put("userId", liveView.getCurrentUserId());
		params.put("machineCode", liveView.getMachineCode());
		bannerCall = RetrofitClient.create(SteelPadApi.class).getAdv(params);
		bannerCall.enqueue(new Callback<GetAdvEntity>() {
			@Override
			public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {
				boolean flag = PhoneUtils.isSuccess(response.code(), response.body());
				if (flag) {
					GetAdvEntity entity = response.body();
					liveView.loadBanner(entity);
				} else {
					liveView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<GetAdvEntity> call, Throwable t) {
				liveView.showFailedError(t.getMessage());
			}
		});

	}

	/**
	 * 直播频道列表，结果经loadTab生成tab
	 */
	@Override
	public void loadData() {
		liveView.showLoading();
		Map<String, String> params = new android.support.v4.util.ArrayMap<>();
		params.put("machineCode", liveView.getMachineCode());
		params.put("userId", liveView.getCurrentUserId());
		// No channel id is sent here, unlike loadChannel, which asks getSonChannels for the
		// children of a given channel.
		channelCall = RetrofitClient.create(SteelPadApi.class).getZhiboChannel(params);
		channelCall.enqueue(new Callback<GetChannelEntity>() {
			@Override
			public void onResponse(Call<GetChannelEntity> call, Response<GetChannelEntity> response) {
				liveView.hideLoading();
				// Success passes the whole GetChannelEntity to loadTab; there is no separate
				// handling for an empty channel list here.
				if (PhoneUtils.isSuccess(response.code(), response.body())) {
					liveView.loadTab(response.body());
				} else {
					liveView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<GetChannelEntity> call, Throwable t) {
				liveView.hideLoading();
				liveView.showFailedError(t.getMessage());
			}
		});
	}

	@Override
	public void loadChannel(String channelId) {
		liveView.showLoading();
		Map<String, String> params = new android.support.v4.util.ArrayMap<>();
		params.put("channelId", channelId);
		params.put("machineCode", liveView.getMachineCode());
		params.put("userId", liveView.getCurrentUserId());
		channelCall = RetrofitClient.create(SteelPadApi.class).getSonChannels(params);
		channelCall.enqueue(new Callback<GetChannelEntity>() {
			@Override
			public void onResponse(Call<GetChannelEntity> call, Response<GetChannelEntity> response) {
				liveView.hideLoading();
				boolean flag = PhoneUtils.isSuccess(response.code(), response.body());
				if (flag) {
					GetChannelEntity entity = response.body();
					liveView.loadTab(entity);
				} else {
					liveView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<GetChannelEntity> call, Throwable t) {
				liveView.hideLoading();
				liveView.showFailedError(t.getMessage());
			}
		});
	}

	@Override
	public void loadArticles(String channelId, int pagePosition) {
		liveView.showLoading();
		Map<String, String> params = new android.support.v4.util.ArrayMap<>();
		params.put("channelId", channelId);
		// The page number is turned into text by string concatenation, e.g. pagePosition 2 becomes
		// "2"; no offset is applied, so paging starts from whatever value the caller uses.
		params.put("page", pagePosition + "");
		// Page size is fixed at twenty, the same value searchArticles sends.
		params.put("size", "20");
		params.put("userId", liveView.getCurrentUserId());
		params.put("machineCode", liveView.getMachineCode());
		// This fixed protocolVersion differs from the one ChannelPresenter sends; both article
		// requests use it.
		params.put("protocolVersion", "4.4.0");
		articleCall = RetrofitClient.create(SteelPadApi.class).queryArticlesByChannel(params);
		articleCall.enqueue(new Callback<GetArticleByChannelEntity>() {
			@Override
			public void onResponse(Call<GetArticleByChannelEntity> call, Response<GetArticleByChannelEntity> response) {
				liveView.hideLoading();
				boolean flag = PhoneUtils.isSuccess(response.code(), response.body());
				if (flag) {
					liveView.loadListData(response.body());
				} else {
					liveView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<GetArticleByChannelEntity> call, Throwable t) {
				liveView.hideLoading();
				liveView.showFailedError(t.getMessage());
			}
		});

	}

	@Override
	public void searchArticles(String channelId, int pagePosition, String searchContent) {
		liveView.showLoading();
		Map<String, String> params = new android.support.v4.util.ArrayMap<>();
		params.put("channelId", channelId);
		// The search text goes in the "title" field; the rest of the request mirrors loadArticles,
		// but results go to loadSerachListData instead of loadListData.
		params.put("title", searchContent);
		params.put("page", pagePosition + "");
		params.put("size", "20");
		params.put("userId", liveView.getCurrentUserId());
		params.put("machineCode", liveView.getMachineCode());
		params.put("protocolVersion", "4.4.0");
		articleCall = RetrofitClient.create(SteelPadApi.class).searchArticles(params);
		articleCall.enqueue(new Callback<GetArticleByChannelEntity>() {
			@Override
			public void onResponse(Call<GetArticleByChannelEntity> call, Response<GetArticleByChannelEntity> response) {
				liveView.hideLoading();
				boolean flag = PhoneUtils.isSuccess(response.code(), response.body());
				if (flag) {
					liveView.loadSerachListData(response.body());
				} else {
					liveView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<GetArticleByChannelEntity> call, Throwable t) {
				liveView.hideLoading();
				liveView.showFailedError(t.getMessage());
			}
		});
	}

	/**
	 * Each field is null-checked, since a call exists only after its loader first runs.
	 */
	@Override
	public void cancelRequests() {
		if (channelCall != null)
			channelCall.cancel();
		if (articleCall != null)
			articleCall.cancel();
		if (bannerCall != null)
			bannerCall.cancel();
	}

}
