/*
 * Manages contact records on the server: queryLinkmans searches by name, createLinkman and
 * updateLinkman save a contact with or without a picture, and deleteLinkman removes one. Every
 * request adds the view's user id and machine code and is sent asynchronously. Success hands the
 * body to the matching view method, and other outcomes go to showFailedError. Searches toggle
 * showLoading and hideLoading, while writes toggle showProgress and hideProgress. The three write
 * operations share saveCall, so cancelRequests stops only the most recent write and the latest
 * query.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.LinkmanEntity;
import com.milalin.android.steelpad.presenter.ILinkmanPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ILinkmanView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinkmanPresenter extends BasePresenter implements ILinkmanPresenter {

	/**
	 * Shared by create, update and delete; each new write overwrites it.
	 */
	private Call<BaseEntity> saveCall;
	private Call<LinkmanEntity> queryCall;
	private ILinkmanView linkmanView;

	public LinkmanPresenter(ILinkmanView v) {
		super(v);
		linkmanView = v;
	}

	@Override
	public void queryLinkmans(String partName) {
		linkmanView.showLoading();
		Map<String, String> params = new android.support.v4.util.ArrayMap<>();
		params.put("name", partName);
		params.put("machineCode", linkmanView.getMachineCode());
		params.put("userId", linkmanView.getCurrentUserId());
		queryCall = RetrofitClient.create(SteelPadApi.class).queryLinkmen(params);
		queryCall.enqueue(new Callback<LinkmanEntity>() {
			@Override
			public void onResponse(Call<LinkmanEntity> call, Response<LinkmanEntity> response) {
				linkmanView.hideLoading();
				if (PhoneUtils.isSuccess(response.code(), response.body())) {
					linkmanView.queryLinkmanList(response.body());
				} else {
					linkmanView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<LinkmanEntity> call, Throwable t) {
				linkmanView.hideLoading();
				linkmanView.showFailedError(t.getMessage());
			}
		});
	}

	@Override
	public void updateLinkman(List<String> images, String groupId, String name, String phone, String company,
			String remark) {
		linkmanView.showProgress();
		// A null or empty image list falls back to the plain updateLinkman endpoint, which takes
		// the fields as separate arguments instead of a multipart map.
		if (images != null && images.size() != 0) {
			Map<String, RequestBody> imageParams = new android.support.v4.util.ArrayMap<>(images.size());
			// The loop breaks after its first pass and reads images.get(0), so only the first
			// image is uploaded; given three paths, the other two are not sent.
			for (int i = 0; i < images.size(); i++) {
				// the multipart part name carries the file name
				imageParams.put(
						"linkmanFiles\"; filename=\"0.jpg",
						RequestBody.create(MediaType.parse("image/png"),
								new File(images.get(0))));
				break;
			}
			// Argument order differs from the plain call: the image map and groupId come first,
			// then the user id.
			saveCall = RetrofitClient.create(SteelPadApi.class).updateLinkmanWithImage(imageParams, groupId,
					linkmanView.getCurrentUserId(), name, phone, company, remark, linkmanView.getMachineCode());
		} else {
			saveCall = RetrofitClient.create(SteelPadApi.class).updateLinkman(linkmanView.getCurrentUserId(), groupId, name,
					phone, company, remark, linkmanView.getMachineCode());
		}
		saveCall.enqueue(new Callback<BaseEntity>() {
			@Override
			public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
				// hideProgress comes first in each callback so the progress shown at the start is
				// dismissed before a result or error is displayed.
				linkmanView.hideProgress();
				if (PhoneUtils.isSuccess(response.code(), response.body())) {
					linkmanView.updateLinkman(response.body());
				} else {
					linkmanView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<BaseEntity> call, Throwable t) {
				linkmanView.hideProgress();
				linkmanView.showFailedError(t.getMessage());
			}
		});
	}

	@Override
	public void createLinkman(List<String> images, String groupId, String name, String phone, String company,
			String job, String other, String remark) {
		linkmanView.showProgress();
		if (images != null && images.size() != 0) {
			Map<String, RequestBody> imageParams = new android.support.v4.util.ArrayMap<>(images.size());

			for (int i = 0; i < images.size(); i++) {
				// The body is read from the file at the first path and labelled image/png; unlike
				// updateLinkman, the part name embeds that whole path followed by ".jpg" rather
				// than a fixed name.
				RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), new File(images.get(0)));
				// the multipart part name carries the file name
				imageParams.put("linkmanFiles\"; filename=\"" + images.get(0) + ".jpg", fileBody);

				break;
			}
			// Here groupId moves to the end, after remark, in both the image and plain variants.
			saveCall = RetrofitClient.create(SteelPadApi.class).createLinkmanWithImage(imageParams,
					linkmanView.getCurrentUserId(), name, phone, company, job, other, remark, groupId,
					linkmanView.getMachineCode());
		} else {
			saveCall = RetrofitClient.create(SteelPadApi.class).createLinkman(linkmanView.getCurrentUserId(), name, phone,
					company, job, other, remark, groupId, linkmanView.getMachineCode());
		}
		saveCall.enqueue(new Callback<BaseEntity>() {
			@Override
			public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
				linkmanView.hideProgress();
				if (PhoneUtils.isSuccess(response.code(), response.body())) {
					linkmanView.createLinkman(response.body());
				} else {
					linkmanView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<BaseEntity> call, Throwable t) {
				linkmanView.hideProgress();
				linkmanView.showFailedError(t.getMessage());
			}
		});
	}

	@Override
	public void deleteLinkman(String linkmanId) {
		linkmanView.showProgress();
		Map<String, String> params = new android.support.v4.util.ArrayMap<>();
		params.put("id", linkmanId);
		params.put("userId", linkmanView.getCurrentUserId());
		params.put("machineCode", linkmanView.getMachineCode());
		// Delete reuses saveCall, so starting it while a create or update is pending replaces the
		// reference to that earlier call.
		saveCall = RetrofitClient.create(SteelPadApi.class).deleteLinkman(params);
		saveCall.enqueue(new Callback<BaseEntity>() {
			@Override
			public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
				linkmanView.hideProgress();
				if (PhoneUtils.isSuccess(response.code(), response.body())) {
					linkmanView.deleteLinkman(response.body());
				} else {
					linkmanView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
				}
			}

			@Override
			public void onFailure(Call<BaseEntity> call, Throwable t) {
				linkmanView.hideProgress();
				linkmanView.showFailedError(t.getMessage());
			}
		});
	}

	/**
	 * Query and write calls are cancelled independently; a field is skipped if its operation never
	 * ran.
	 */
	@Override
	public void cancelRequests() {
		if (saveCall != null) {
			saveCall.cancel();
		}
		if (queryCall != null) {
			queryCall.cancel();
		}
	}

}
