/*
 * Feedback screen that collects free text and up to four images and submits them through
 * SaveFeedPresenterImpl. A TextWatcher mirrors the typed text into contentText. imagePaths holds
 * the picked image paths followed by an "insert" placeholder, which the horizontal RecyclerView
 * shows as an add tile. Tapping the tile opens ImageSelectorActivity, and onActivityResult splices
 * its result in before the placeholder; tapping an image removes it. Confirm compresses the images
 * into compressedPaths and then calls requestData, which hands the text, the images and the four
 * extras from readArguments to the presenter; loadSaveFeed and showFailedError are the presenter's
 * result callbacks.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.isseiaoki.simplecropview.CropImageView;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.SelectImageEntity;
import com.milalin.android.steelpad.presenter.SaveFeedPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.CreateThreadImgListAdapter;
import com.milalin.android.steelpad.ui.view.ItemClickSupport;
import com.milalin.android.steelpad.ui.view.imageselect.view.ImageSelectorActivity;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ISaveFeedView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.HtmlUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class SuggestBackActivity extends BaseActivity implements ItemClickSupport.OnItemClickListener, ISaveFeedView, TraceFieldInterface {
    /**
     * Request type handed to requestData on submit; requestData ignores its argument.
     */
    private static final int DEFAULT_INDEX = 0;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ryc_img)
    RecyclerView rycImg;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.scroll)
    ScrollView scroll;

    /**
     * These four values are copied unchanged from the launch extras in readArguments and forwarded
     * to saveFeed; an extra that is absent stays null.
     */
    private String contentType;
    private String objectType;
    private String channelId;
    private String objectId;

    private SaveFeedPresenterImpl feedbackPresenter;                     //意见反馈控制器
    private CreateThreadImgListAdapter imageAdapter;              //添加图片列表适配器
    /**
     * Invariant: image paths come first, then the "insert" placeholder as the last element while
     * fewer than four images are held. The list never exceeds four entries, so four images leave
     * no placeholder.
     */
    private List<String> imagePaths = new ArrayList<>();          //添加图片路径列表
    /**
     * Rebuilt on each submit by compressAndSubmit and passed to saveFeed as this same list object.
     */
    private List<String> compressedPaths = new ArrayList<>();     //压缩后的图片路径列表
    private String placeholderText = "";
    /**
     * Kept equal to the EditText content by the TextWatcher in initViews; read by the confirm
     * check and by requestData.
     */
    private String contentText = "";
    private int imageLimit;

    @Override
    protected void readArguments(Bundle extras) {
        objectType = extras.getString("objectType");
        contentType = extras.getString("contentType");
        channelId = extras.getString("channelId");
        objectId = extras.getString("objectId");
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initViews ran; pending requests are cancelled
        // before super.onDestroy.
        if (feedbackPresenter != null) {
            feedbackPresenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yjfk;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Switches off the base class's swipe-back option for this screen.
        return false;
    }

    @Override
    protected View getContentView() {
        return etContent;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("意见反馈");
        // rl_s is still bound to onClick, but it is hidden here and onClick has no branch for it.
        rlS.setVisibility(View.GONE);

        // Created only once; the guard keeps a repeated initViews from replacing the presenter.
        if (feedbackPresenter == null) {
            feedbackPresenter = new SaveFeedPresenterImpl(this);
        }

        //editText监听
        etContent.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                             }

                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                 // Copied on every edit, so contentText matches the
                                                 // field when confirm is pressed.
                                                 contentText = s.toString();
                                             }

                                             @Override
                                             public void afterTextChanged(Editable editable) {

                                             }
                                         }
        );

        //设置图片列表配置
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rycImg.setLayoutManager(manager);
        rycImg.setItemAnimator(new DefaultItemAnimator());
        rycImg.setHasFixedSize(true);
        //设置图片列表适配器
        addInsertPlaceholder();
        imageAdapter = new CreateThreadImgListAdapter(context, imagePaths);
        rycImg.setAdapter(imageAdapter);
        // Item taps go to onItemClicked.
        ItemClickSupport.addTo(rycImg).setOnItemClickListener(this);
    }

    /**
     * 把添加图片占位符放到imagePaths列表
     */
    private void addInsertPlaceholder() {
        imagePaths.add("insert");
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType curType) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int requestType) {
        // The text is HTML-encoded by HtmlUtils before sending. compressedPaths must already be
        // filled, which compressAndSubmit does right before calling here.
        feedbackPresenter.saveFeed(contentType, objectType, objectId, channelId, HtmlUtils.encode(contentText), compressedPaths);
    }

    @OnClick({R.id.tv_confirm, R.id.rl_back, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        // Every path out of onClick must reach onClickEventExit, which is why the early return
        // below calls it itself.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Submission is blocked only when the text is empty and no image is chosen.
                // getCompressedImagePaths is reached only when the text is empty, and it
                // compresses each chosen image to build its list. Those images are then compressed
                // again in compressAndSubmit.
                if (StringUtils.isEmpty(contentText) && getCompressedImagePaths().size() == 0) {
                    showNoticeDialog("请输入完整内容或上传图片");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Progress is shown before compression and the request start.
                showProgress();
                compressAndSubmit();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 压缩图片并提交内容
     */
    private void compressAndSubmit() {
        // Cleared first, so a repeated submit after a failure does not send the same images twice.
        compressedPaths.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).equals("insert")) {//过滤最后的insert占位符
                continue;
            }
            // Each image is compressed with the arguments 800, 600 and false, and the returned
            // path takes its place in the upload list.
            String target = BitmapUtils.getInstance().compressImage(context, imagePaths.get(i), 800, 600, false);
            compressedPaths.add(target);
        }
        requestData(DEFAULT_INDEX);
    }

    /**
     * 获取上传文件
     */
    public List<String> getCompressedImagePaths() {
        List<String> compressedPaths1 = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).equals("insert")) {//过滤最后的insert占位符
                continue;
            }
            String target = BitmapUtils.getInstance().compressImage(context, imagePaths.get(i), 800, 600, false);
            compressedPaths1.add(target);
        }
        return compressedPaths1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                    // The selector's "outputList" extra is read as an ArrayList of path strings;
                    // data is dereferenced, so it must be non-null for RESULT_OK.
                    ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("outputList");
                    // Inserting at size - 1 puts the new images before the placeholder, which is
                    // last because the selector opens only from it. Example: one image plus the
                    // placeholder (size 2) and three picks give size 5, so the trailing
                    // placeholder is dropped, leaving four images. With one pick the size is 3 and
                    // the placeholder stays.
                    imagePaths.addAll(imagePaths.size() - 1, paths);
                    if (imagePaths.size() > 4)
                        imagePaths.remove(imagePaths.size() - 1);
                    // The adapter is given the same list object back.
                    imageAdapter.setImagePaths(imagePaths);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void loadSaveFeed(BaseEntity message) {
        // Success callback: besides the toast, it posts SelectImageEntity(true) on the default
        // EventBus for any subscriber before closing.
        showToast("提交成功!感谢您的反馈!");
        EventBus.getDefault().post(new SelectImageEntity(true));
        finish();
    }

    @Override
    public void showFailedError(String msg) {
        showToast(msg);
    }


    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Ignores positions past the end of the list.
        if (imagePaths.size() - 1 >= position) {
            if (imagePaths.get(position).equals("insert")) {
                // The first count is 4 minus the number of images already chosen; with the
                // placeholder last, that is 4 - size + 1. Example: two images and the placeholder
                // give 4 - 3 + 1 = 2.
                ImageSelectorActivity.start(this,
                        4 - imagePaths.size() + 1,
                        1,
                        true,
                        true, false, CropImageView.CropMode.RATIO_4_3);
            } else {
                imagePaths.remove(position);
                // After an image is removed, the last element is checked. A full list of four
                // images has no placeholder, so it is re-added here. The list cannot be empty at
                // this point, because removing an image leaves either the placeholder or three
                // images.
                if (!imagePaths.get(imagePaths.size() - 1).equals("insert"))
                    imagePaths.add("insert");
                imageAdapter.setImagePaths(imagePaths);
            }
        }
    }
    /**
     * Each lifecycle override below reports the class name to the NBS tracing agent; onCreate
     * calls super first, and the others report first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
