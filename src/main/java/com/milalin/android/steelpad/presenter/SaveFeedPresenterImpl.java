/*
 * Posts a feed item with text and optional images, choosing between a plain form request and a
 * multipart one that carries the images as file parts. Whichever call is built is stored in one
 * field, run with enqueue, and cancelled by cancelRequests. Success hands the BaseEntity to
 * loadSaveFeed. Any HTTP, body or transport failure reaches showFailedError after both indicators
 * are hidden.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.presenter.SaveFeedPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ISaveFeedView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveFeedPresenterImpl extends BasePresenter implements SaveFeedPresenter {

    private Call<BaseEntity> saveFeedCall = null;
    private ISaveFeedView saveFeedView = null;

    public SaveFeedPresenterImpl(ISaveFeedView view) {
        super(view);
        this.saveFeedView = view;
    }

    @Override
    public void saveFeed(String contentType, String objectType, String objectId,
                         String channelId, String content, List<String> files) {
        // The same text map is sent in both branches, so the server receives these fields whether
        // or not images are attached.
        Map<String,String> map = new ArrayMap<>();
        map.put("contentType",contentType);
        map.put("objectType",objectType);
        map.put("objectId",objectId);
        map.put("channelId",channelId);
        map.put("content",content);
        map.put("machineCode", saveFeedView.getMachineCode());
        map.put("userId", saveFeedView.getCurrentUserId());
        map.put("protocolVersion", "4.3.0");
        // A null list and an empty list are treated alike and use createFeed, which carries no
        // file parts.
        if(files == null || files.size() == 0){
            saveFeedCall = RetrofitClient.create(SteelPadApi.class).createFeed(map);
        }else{
            Map<String, RequestBody> imgMap = new ArrayMap<>(files.size());
            // For paths a and b the parts are keyed with index 0 and 1, so each image keeps its
            // own map entry. The index, not the source file name, names the part.
            for(int i = 0; i < files.size() ; i ++){
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"),new File(files.get(i)));
                // the part key carries the multipart file name
                imgMap.put("feedFiles\"; filename=\"" + i + ".jpg", requestBody);
            }
            saveFeedCall = RetrofitClient.create(SteelPadApi.class)
                    .createFeedWithImages(imgMap,map);

        }
        // No indicator is shown in this method, but both are hidden in each callback.
        saveFeedCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                saveFeedView.hideLoading();
                saveFeedView.hideProgress();
                if(PhoneUtils.isSuccess(response.code(),response.body())){
                    saveFeedView.loadSaveFeed(response.body());
                }else{
                    saveFeedView.showFailedError(PhoneUtils.getErrorMessage(response.code(),response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                saveFeedView.hideLoading();
                saveFeedView.hideProgress();
                saveFeedView.showFailedError(throwable.getMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (saveFeedCall != null) {
            saveFeedCall.cancel();
        }
    }
}
