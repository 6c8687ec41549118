/*
 * Drives the intro screen's two network actions: loadBanner fetches advertising data and login
 * signs the pad in. Each builds a string map from its arguments plus identifiers read from the
 * view, then enqueues the matching SteelPadApi call. A body accepted by PhoneUtils.isSuccess goes
 * to the view, while any other status or a transport failure goes to showFailedError. Neither
 * action shows or hides a loading indicator. The two calls are stored in separate fields so
 * cancelRequests can stop both.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.LoginEntity;
import com.milalin.android.steelpad.presenter.IIntroPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IIntroView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroPresenter extends BasePresenter implements IIntroPresenter {
	private IIntroView introView;
	private Call<GetAdvEntity> bannerCall;
	private Call<LoginEntity> loginCall;

	public IntroPresenter(IIntroView v) {
		super(v);
		introView = v;
	}

	/**
	 * Each field is checked for null because either request may never have been started.
	 */
	@Override
	public void cancelRequests() {
		if (bannerCall != null) {
			bannerCall.cancel();
		}
		if (loginCall != null) {
			loginCall.cancel();
		}
	}

	@Override
	public void loadBanner(String type, String cityName) {
		Map<String, String> params = new android.support.v4.util.ArrayMap<>();
		params.put("type", type);
		// The city name is sent under the "id" key, not under a key of its own.
		params.put("id", cityName);
		params.put("machineCode", introView.getMachineCode());
		params.put("userId", introView.getCurrentUserId());
		bannerCall = RetrofitClient.create(SteelPadApi.class).getAdv(params);
		bannerCall.enqueue(new Callback<GetAdvEntity>() {
			@Override
			public void onResponse(Call<GetAdvEntity> call, Response<GetAdvEntity> response) {
				boolean flag = PhoneUtils.isSuccess(response.code(), response.body());
				if (flag) {
					GetAdvEntity entity = response.body();
					introView.loadBanner(entity);
				} else {
					introView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<GetAdvEntity> call, Throwable t) {
				introView.showFailedError(t.getMessage());
			}
		});

	}

	@Override
	public void login(String pass, String tel, String padPushToken,String padCId,String padMachineInfo,
			          String padSoftVersion) {
		
		Map<String, String> params = new android.support.v4.util.ArrayMap<>();
		params.put("password", pass);
		params.put("cellphone", tel);
		params.put("padPushToken", padPushToken);
		params.put("padCId", padCId);
		params.put("padMachineInfo", padMachineInfo);
		params.put("padSoftVersion", padSoftVersion);
		// Besides the caller's credentials and device details, the request carries a fixed os type
		// value and network facts the view reports, such as ip, operator and screen size.
		params.put("padOstype", "1");
		params.put("padMachineCode", introView.getMachineCode());
		params.put("userId", introView.getCurrentUserId());
		params.put("ip", introView.getIp());
		params.put("operator", introView.getOperator());
		params.put("network", introView.getNetWork());
		params.put("screenSize", introView.getScreenSize());
		loginCall = RetrofitClient.create(SteelPadApi.class).loginPad(params);
		loginCall.enqueue(new Callback<LoginEntity>() {
			@Override
			public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
				boolean flag = PhoneUtils.isSuccess(response.code(), response.body());
				if (flag) {
					// The LoginEntity is passed on unchanged; this presenter keeps none of it.
					introView.login(response.body());
				} else {
					introView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<LoginEntity> call, Throwable t) {
				introView.showFailedError(t.getMessage());
			}
		});
	}
}
