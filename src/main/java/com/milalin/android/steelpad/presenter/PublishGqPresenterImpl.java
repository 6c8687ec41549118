/*
 * Drives a publish form through four asynchronous requests: the attribute list for a breed, a
 * multipart upload of picked images, saving the filled form, and loading an existing entry by id
 * to prefill it. Each request keeps its own call field, and cancelRequests stops whichever of them
 * has been started. Attribute, upload and save results use the progress indicator, while loading
 * an entry uses the loading indicator. Every HTTP, body or transport failure reaches the view
 * through showFailedError.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.GetBreedAttrEntity;
import com.milalin.android.steelpad.bean.ToModifyGqEntity;
import com.milalin.android.steelpad.bean.UploadGqImgEntity;
import com.milalin.android.steelpad.presenter.PublishGqPresenter;
import com.milalin.android.steelpad.ui.viewinterface.IPublishGqView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishGqPresenterImpl extends BasePresenter implements PublishGqPresenter {

    private IPublishGqView publishGqView;
    /**
     * Each of these four fields holds only the latest call of its kind and stays null until that
     * request has been made once.
     */
    private Call<GetBreedAttrEntity> breedAttrCall;
    private Call<UploadGqImgEntity> uploadCall;
    private Call<BaseEntity> saveCall;
    private Call<ToModifyGqEntity> modifyCall;

    public PublishGqPresenterImpl(IPublishGqView view) {
        super(view);
        this.publishGqView = view;
    }

    @Override
    public void queryBreedAttr(String breedId) {
        publishGqView.showProgress();
        Map<String, String> map = new ArrayMap<>();
        map.put("breedId", breedId);
        map.put("userId", publishGqView.getCurrentUserId());
        map.put("machineCode", publishGqView.getMachineCode());
        breedAttrCall = RetrofitClient.create(SteelPadApi.class).queryGqBreedAttrs(map);
        breedAttrCall.enqueue(new Callback<GetBreedAttrEntity>() {
            @Override
            public void onResponse(Call<GetBreedAttrEntity> call, Response<GetBreedAttrEntity> response) {
                publishGqView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    publishGqView.loadAttrData(response.body());
                } else {
                    publishGqView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<GetBreedAttrEntity> call, Throwable throwable) {
                publishGqView.hideProgress();
                publishGqView.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     * files must be non-null, since its size sizes the part map and bounds the loop. An empty list
     * still sends a request with no image parts. OkHttp reads each File when it writes the body,
     * so a missing file fails inside the call and comes back through onFailure.
     */
    @Override
    public void uploadImages(List<String> files) {
        publishGqView.showProgress();
        Map<String, RequestBody> map = new ArrayMap<>(files.size());
        // For two paths the keys end in 0.jpg and 1.jpg, so each part gets a distinct name and
        // none overwrites another in the map.
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"),
                    new File(files.get(i)));
            // the part key carries the multipart file name
            map.put("gqFile\"; filename=\"" + i + ".jpg", requestBody);
        }
        // The user fields go in a separate plain map passed beside the file parts.
        Map<String, String> usMap = new ArrayMap<>();
        usMap.put("userId", publishGqView.getCurrentUserId());
        usMap.put("machineCode", publishGqView.getMachineCode());
        uploadCall = RetrofitClient.create(SteelPadApi.class)
                .uploadGqImage(map, usMap);
        uploadCall.enqueue(new Callback<UploadGqImgEntity>() {
            @Override
            public void onResponse(Call<UploadGqImgEntity> call, Response<UploadGqImgEntity> response) {
                publishGqView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    publishGqView.uploadImgSuccess(response.body());
                } else {
                    publishGqView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<UploadGqImgEntity> call, Throwable throwable) {
                publishGqView.hideProgress();
                publishGqView.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     * Renames form values to server keys: buySellType becomes supplyType, num becomes prodNum, the
     * province and city ids become province and city, attrs becomes breedAttr, gqInfo becomes
     * detailInfo, images becomes gqImgUrl and priceMean becomes unit.
     */
    @Override
    public void saveGq(String id, String buySellType, String breedId, String breedName,
                       String num, String price, String priceMean, String selectProvinceId,
                       String selectCityId,
                       String attrs, String gqInfo, String images) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("supplyType", buySellType);
        map.put("breedId", breedId);
        map.put("breedName", breedName);
        map.put("prodNum", num);
        map.put("province", selectProvinceId);
        map.put("city", selectCityId);
        map.put("breedAttr", attrs);
        map.put("detailInfo", gqInfo);
        map.put("breedAttr", attrs);
        map.put("gqImgUrl", images);
        map.put("price", price);
        map.put("unit", priceMean);
        map.put("userId", publishGqView.getCurrentUserId());
        map.put("machineCode", publishGqView.getMachineCode());
        saveCall = RetrofitClient.create(SteelPadApi.class).createGq(map);
        saveCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // The progress indicator is hidden on both outcomes, as in the other requests of
                // this form.
                publishGqView.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    publishGqView.saveSuccess(response.body());
                } else {
                    publishGqView.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                publishGqView.hideProgress();
                publishGqView.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     * Fetches the stored entry by id so the form can be refilled. This request uses the loading
     * indicator rather than the progress one.
     */
    @Override
    public void queryModifyData(String id) {
        publishGqView.showLoading();
        Map<String, String> map = new ArrayMap<>();
        map.put("id",id);
        map.put("userId", publishGqView.getCurrentUserId());
        map.put("machineCode", publishGqView.getMachineCode());
        modifyCall = RetrofitClient.create(SteelPadApi.class).getGqToModify(map);
        modifyCall.enqueue(new Callback<ToModifyGqEntity>() {
            @Override
            public void onResponse(Call<ToModifyGqEntity> call, Response<ToModifyGqEntity> response) {
                publishGqView.hideLoading();
                if(PhoneUtils.isSuccess(response.code(),response.body())){
                    publishGqView.loadModifyData(response.body());
                }else {
                    publishGqView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<ToModifyGqEntity> call, Throwable throwable) {
                publishGqView.hideLoading();
                publishGqView.showFailedError(throwable.getMessage());
            }
        });
    }

    /**
     * A field that is still null means that request was never made.
     */
    @Override
    public void cancelRequests() {
        if (breedAttrCall != null) {
            breedAttrCall.cancel();
        }
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        if (saveCall != null) {
            saveCall.cancel();
        }
        if (modifyCall != null) {
            modifyCall.cancel();
        }
    }
}
