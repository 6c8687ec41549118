/*
 * Posts a new forum thread, sending a plain form when there are no pictures and a multipart upload
 * when there are. Entries in the picture list are treated as file paths on the device. Either
 * branch stores its call in request, and one shared callback hides the progress indicator and
 * reports success with the response body, or an error message. cancel() stops the stored call if
 * one exists.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.presenter.CreateThreadPresenter;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityCreateThreadView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发帖
 */
public class CommunityCreateThreadPresenter extends BasePresenter implements CreateThreadPresenter {
    private ICommunityCreateThreadView view;
    private Call<BaseEntity> request;

    public CommunityCreateThreadPresenter(ICommunityCreateThreadView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void createThread(String title, String content, List<String> pictures) {
        //        如果没有图片,走无图片
        if (pictures == null || pictures.size() == 0) {
            // A null list is handled the same as an empty one, so callers need not create a list
            // when there are no pictures.
            Map<String, String> body = new ArrayMap<>();
            body.put("title", title);
            body.put("content", content);
            body.put("userId", view.getCurrentUserId());
            body.put("machineCode", view.getMachineCode());
            // Both paths send protocol version "4.3.0"; the image path passes it as the last
            // argument instead of as a map entry.
            body.put("protocolVersion", "4.3.0");
            request = RetrofitClient.create(SteelPadApi.class).createForumThread(body);
        } else {
            // Sized to the picture count, since the loop adds exactly one entry per picture.
            Map<String, okhttp3.RequestBody> image = new ArrayMap<>(pictures.size());
            for (int i = 0; i < pictures.size(); i++) {
                // OkHttp reads a File body when the request is written, not here, so each file
                // must still exist when the upload runs.
                okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("image/png"), new File(pictures.get(i)));
                // The key embeds a filename after the part name: index 0 gives forumFiles";
                // filename="0.jpg and index 1 gives ...1.jpg, so every picture gets a distinct key
                // and none replaces another in the map.
                image.put("forumFiles\"; filename=\"" + i + ".jpg", body);
            }
            // User id, title, content, machine code and version go as separate arguments alongside
            // the picture map.
            request = RetrofitClient.create(SteelPadApi.class).createForumThreadWithImages(image, view.getCurrentUserId(), title, content, view.getMachineCode(), "4.3.0");
        }
        request.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.sendSuccess(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                view.hideProgress();
                view.showFailedError(t.getMessage());
            }
        });
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }
}
