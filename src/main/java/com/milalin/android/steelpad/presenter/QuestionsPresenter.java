/*
 * Loads question-and-answer entries by type and submits feedback, optionally with images, for an
 * IGetQuestionsView. loadQuestions toggles the loading indicator and saveFeed toggles the progress
 * indicator. Each callback hides its indicator first, then passes an accepted body to the view or
 * shows an error message from PhoneUtils. saveFeed picks one of two API calls depending on whether
 * any file paths were given, but both share one callback. Both Calls are stored so cancelRequests
 * can stop them.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.QuestionsEntity;
import com.milalin.android.steelpad.presenter.FeedbackRequester;
import com.milalin.android.steelpad.ui.viewinterface.IGetQuestionsView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionsPresenter extends BasePresenter implements FeedbackRequester {
    private IGetQuestionsView view;
    private Call<QuestionsEntity> questionsCall;
    private Call<BaseEntity> saveFeedCall;

    public QuestionsPresenter(IGetQuestionsView view) {
        super(view);
        this.view = view;
    }

    //获取问答
    @Override
    public void loadQuestions(String type) {
        // Loading stays visible until either callback hides it.
        view.showLoading();

        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("type",type);
        map.put("userId", view.getCurrentUserId());
        map.put("machineCode", view.getMachineCode());

        questionsCall = RetrofitClient.create(SteelPadApi.class).queryQuestions(map);
        questionsCall.enqueue(new Callback<QuestionsEntity>() {
            @Override
            public void onResponse(Call<QuestionsEntity> call, Response<QuestionsEntity> response) {
                view.hideLoading();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.getQuestions(response.body());
                } else {
                    view.showFailedError(PhoneUtils.getErrorMessage(response.code(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<QuestionsEntity> call, Throwable t) {
                view.hideLoading();
                view.showFailedError(t.getMessage());
            }
        });
    }

    //意见反馈
    @Override
    public void saveFeed(String contentType, String objectType, String objectId, String channelId, String content, List<String> files) {
        // The text fields and a fixed protocolVersion always go as plain string parameters. The
        // files are local paths and only decide whether images are attached.
        view.showProgress();

        Map<String, String> map = new android.support.v4.util.ArrayMap<>();
        map.put("contentType", contentType);
        map.put("objectType", objectType);
        map.put("objectId", objectId);
        map.put("channelId", channelId);
        map.put("content", content);
        map.put("machineCode", view.getMachineCode());
        map.put("userId", view.getCurrentUserId());
        map.put("protocolVersion", "4.3.0");

        // A null or empty list takes the text-only createFeed call; one or more paths take
        // createFeedWithImages.
        if (files != null && files.size()!=0 ) {
            int size = files.size();
            // Sized to the number of files, with one entry per image.
            Map<String, RequestBody> paramsMap = new android.support.v4.util.ArrayMap<>(size);
            // The index i makes every key unique, so no image overwrites another. With two paths,
            // Retrofit wraps each key in quotes and the two parts get the headers
            // name="feedFiles"; filename="0.jpg" and name="feedFiles"; filename="1.jpg".
            for (int i = 0; i < size; i++) {
                // Each file is labelled image/png. The File is only referenced here: OkHttp reads
                // its bytes when the request body is written, so a missing path fails at that
                // point and ends in onFailure.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"),
                        new File(files.get(i)));

                // the part key carries the file name so each image is sent as a file part
                paramsMap.put("feedFiles\"; filename=\""+i+".jpg",requestBody);
            }

            // The images go as a part map and the string fields as a second map in the same
            // request.
            saveFeedCall = RetrofitClient.create(SteelPadApi.class).createFeedWithImages(paramsMap,map);
        } else {
            saveFeedCall = RetrofitClient.create(SteelPadApi.class).createFeed(map);
        }

        // Whichever branch ran, saveFeedCall has been set, so this single callback handles both
        // variants.
        saveFeedCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                view.hideProgress();
                if (PhoneUtils.isSuccess(response.code(), response.body())) {
                    view.loadSaveFeed(response.body());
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

    /**
     * Cancels each stored call that exists; a call that was never started leaves its field null.
     */
    @Override
    public void cancelRequests() {
        if (questionsCall != null) {
            questionsCall.cancel();
        }
        if (saveFeedCall != null) {
            saveFeedCall.cancel();
        }
    }
}
