/*
 * Fetches the channel list for the view: loadChannels builds a request from the view's machine
 * code and user id, sends it asynchronously through RetrofitClient, and hands the decoded
 * GetChannelEntity to the view's loadTab or an error message to showFailedError. The pending call
 * is kept in a field so cancelRequests can stop it.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.presenter.IChannelPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IInfoView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelPresenter extends BasePresenter implements IChannelPresenter {

	/**
	 * Holds only the latest request; a later loadChannels replaces it, so cancelRequests reaches
	 * just that one.
	 */
	private Call<GetChannelEntity> channelCall;
	private IInfoView infoView;

	public ChannelPresenter(IInfoView v) {
		super(v);
		this.infoView = v;
	}

	@Override
	public void loadChannels() {
		infoView.showLoading();

		Map<String, String> params = new android.support.v4.util.ArrayMap<>();
		params.put("machineCode", infoView.getMachineCode());
		params.put("userId", infoView.getCurrentUserId());
		params.put("protocolVersion", "4.5.0");
		channelCall = RetrofitClient.create(SteelPadApi.class).getZixunChannel(params);
		channelCall.enqueue(new Callback<GetChannelEntity>() {
			@Override
			public void onResponse(Call<GetChannelEntity> call, Response<GetChannelEntity> response) {
				// hideLoading runs in both callbacks so the indicator shown at the start is
				// cleared whatever the outcome.
				infoView.hideLoading();
				boolean flag = PhoneUtils.isSuccess(response.code(), response.body());
				if (flag) {
					GetChannelEntity entity = response.body();
					infoView.loadTab(entity);
				} else {
					infoView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<GetChannelEntity> call, Throwable t) {
				infoView.hideLoading();
				infoView.showFailedError(t.getMessage());
			}
		});
	}

	@Override
	public void cancelRequests() {
		if (channelCall != null)
			channelCall.cancel();
	}

}
