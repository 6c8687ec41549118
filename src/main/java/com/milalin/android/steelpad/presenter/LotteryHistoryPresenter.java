/*
 * Fetches one page of lottery history: loadLotteryHistory sends the page number, a fixed size of
 * twenty and the view's identifiers through RetrofitClient. It then passes an accepted body to
 * loadListData or an error to showFailedError, hiding the loading indicator in either case.
 * cancelRequests stops the pending request if one was started.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetLotteryHistoryEntity;
import com.milalin.android.steelpad.presenter.ILotteryHistoryPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ILotteryHistoryView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryHistoryPresenter extends BasePresenter implements ILotteryHistoryPresenter{

	private ILotteryHistoryView lotteryHistoryView = null;
	/**
	 * Null until the first load; each new page request replaces it, so only the latest page can be
	 * cancelled.
	 */
	private Call<GetLotteryHistoryEntity> historyCall = null;
	
	public LotteryHistoryPresenter(ILotteryHistoryView v){
		super(v);
		lotteryHistoryView = v;
	}
	
	@Override
	public void loadLotteryHistory(int page) {
		lotteryHistoryView.showLoading();
		Map<String,String> params = new android.support.v4.util.ArrayMap<>();
		// String.valueOf turns the page into text, e.g. page 3 is sent as "3"; no bounds check is
		// made, so zero or negative values go out as given.
		params.put("page", String.valueOf(page));
		params.put("size", "20");
		params.put("userId", lotteryHistoryView.getCurrentUserId());
		params.put("machineCode", lotteryHistoryView.getMachineCode());
		historyCall = RetrofitClient.create(SteelPadApi.class).queryLotteryHistory(params);
		historyCall.enqueue(new Callback<GetLotteryHistoryEntity>() {
			@Override
			public void onResponse(Call<GetLotteryHistoryEntity> call,Response<GetLotteryHistoryEntity> response) {
				lotteryHistoryView.hideLoading();
				if (PhoneUtils.isSuccess(response.code(), response.body())) {
					lotteryHistoryView.loadListData(response.body());
				} else {
					lotteryHistoryView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<GetLotteryHistoryEntity> call, Throwable t) {
				lotteryHistoryView.hideLoading();
				lotteryHistoryView.showFailedError(t.getMessage());
			}
		});
	}

	@Override
	public void cancelRequests() {
		if (historyCall != null)
			historyCall.cancel();
	}

}
