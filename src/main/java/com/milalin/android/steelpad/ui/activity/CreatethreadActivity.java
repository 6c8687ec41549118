/*
 * Screen for composing a forum thread: a title, body text and up to four images picked through the
 * image selector, then compressed and handed to a presenter for sending. The image list keeps the
 * literal marker "insert" as its last entry whenever fewer than four images are chosen. The
 * adapter shows that list; item clicks open the selector on the marker or delete a real image, and
 * selector results are spliced in before the marker. Text watchers mirror both fields into strings
 * used only for the empty check on confirm, while the request re-reads the EditTexts and
 * HTML-encodes them. The presenter reports back through sendSuccess or showFailedError and is
 * cancelled in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.isseiaoki.simplecropview.CropImageView;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.presenter.CreateThreadPresenter;
import com.milalin.android.steelpad.presenter.CommunityCreateThreadPresenter;
import com.milalin.android.steelpad.ui.adapter.CreateThreadImgListAdapter;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.ui.view.ItemClickSupport;
import com.milalin.android.steelpad.ui.view.imageselect.view.ImageSelectorActivity;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ICommunityCreateThreadView;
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

@NBSInstrumented
public class CreatethreadActivity extends BaseActivity implements ItemClickSupport.OnItemClickListener, ICommunityCreateThreadView,TraceFieldInterface {

    /**
     * Flag passed to requestData on confirm; requestData does not read it.
     */
    private static final int DEFAULT_FLAG = 0;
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
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ryc_img)
    RecyclerView rycImg;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    private CreateThreadImgListAdapter imgAdapter;
    private CreateThreadPresenter presenter;
    /**
     * Paths shown in the image strip, ending with the "insert" marker while fewer than four images
     * are present; this list object is the one handed to the adapter.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Compressed copies of the real images, rebuilt from imagePaths on each confirm.
     */
    private List<String> uploadPaths = new ArrayList<>();
    /**
     * Mirrors of the two fields' text, kept by the watchers and used only to block empty
     * submissions.
     */
    private String titleText = "";
    private String contentText = "";
    String pendingText;
    /**
     * Keeps its initial value until initViews sets it to "3"; getPageKey returns it.
     */
    private String pageId = "";

    @Override
    protected void onDestroy() {
        // The presenter is created in initViews, so it may still be null here; it is cancelled
        // before super.onDestroy runs.
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createthread;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews() {
        pageId = "3";
        tvTitle.setText("发表帖子");
        // Second header button is hidden; onClick has no case for it anyway.
        rlS.setVisibility(View.GONE);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so titleText always matches the field's current text.
                titleText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                contentText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rycImg.setLayoutManager(layoutManager);
        rycImg.setItemAnimator(new DefaultItemAnimator());
        rycImg.setHasFixedSize(true);
        // Marker is added before the adapter is built so the strip starts with a single add slot.
        addInsertPlaceholder();
        imgAdapter = new CreateThreadImgListAdapter(context, imagePaths);
        rycImg.setAdapter(imgAdapter);
        ItemClickSupport.addTo(rycImg).setOnItemClickListener(this);
        // Guard keeps one presenter even if initViews runs again.
        if (presenter == null) {
            presenter = new CommunityCreateThreadPresenter(this);
        }
    }

    /**
     * 在图片数组末端插入占位标示
     */
    private void addInsertPlaceholder() {
        // Callers add it only when the last entry is not already the marker, as onItemClicked
        // checks.
        imagePaths.add("insert");
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int flag) {
        // Reads the EditTexts directly rather than titleText/contentText, HTML-encodes both and
        // sends them with the compressed paths built by compressAndUpload.
        presenter.createThread(HtmlUtils.encode(etTitle.getText().toString())
                , HtmlUtils.encode(etContent.getText().toString()), uploadPaths);
    }

    @OnClick({R.id.tv_confirm, R.id.rl_s, R.id.rl_f, R.id.rl_back, R.id.tv_title})
    public void onClick(View view) {
        // Trace enter and exit bracket every click; the early return below calls exit itself so
        // the pair stays balanced.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Both watcher-kept strings must be non-empty, or a notice dialog shows and
                // nothing is compressed or sent.
                if (StringUtils.isEmpty(titleText) || StringUtils.isEmpty(contentText)) {
                    showNoticeDialog("请输入完整内容");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Progress shows first because compressAndUpload compresses every image on this
                // thread before the request is made.
                showProgress();
                compressAndUpload();
                break;
            case R.id.rl_f:
                // Dials the number held in the kefu_tel string resource.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.rl_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 压缩处理图片，并上传
     */
    private void compressAndUpload() {
        //处理图片
        uploadPaths.clear();
        // Example: [a, b, "insert"] yields uploadPaths [a', b'], one compressed path per real
        // image in the same order; the marker is skipped.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).equals("insert")) {
                continue;
            }
            // Compressed with arguments 800 and 600; the returned path, not the original, is what
            // gets uploaded.
            String path = BitmapUtils.getInstance().compressImage(context, imagePaths.get(i), 800, 600, false);
            uploadPaths.add(path);
        }
        requestData(DEFAULT_FLAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                    // The selector returns its picks as a serializable list under "outputList".
                    List<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
                    // Inserting at size - 1 puts the picks before the trailing marker: [a,
                    // "insert"] plus [b, c] gives [a, b, c, "insert"].
                    imagePaths.addAll(imagePaths.size() - 1, outputList);
                    // More than four entries means four real images plus the marker, e.g.
                    // ["insert"] plus four picks gives five entries, so the marker is dropped and
                    // no add slot remains.
                    if (imagePaths.size() > 4) { //已满4张图时移除末尾的占位标示
                        imagePaths.remove(imagePaths.size() - 1);
                    }
                    imgAdapter.setImagePaths(imagePaths);
                }
                break;
        }
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Ignores clicks on positions past the end of the list.
        if (imagePaths.size() - 1 < position) {
            return;
        }
        if (imagePaths.get(position).equals("insert")) {
            // Max picks is 4 - size + 1, the free slots counting the marker: with [a, b, "insert"]
            // it allows 2. A 4:3 crop mode is passed along with the other selector options.
            ImageSelectorActivity.start(this, 4 - imagePaths.size() + 1, 1, true, true, false, CropImageView.CropMode.RATIO_4_3);
        } else {
            // Deleting a real image always frees a slot, so the marker is re-added if the list was
            // full: [a, b, c, d] minus b gives [a, c, d, "insert"].
            imagePaths.remove(position);
            if (!imagePaths.get(imagePaths.size() - 1).equals("insert")) {
                imagePaths.add("insert");
            }
            imgAdapter.setImagePaths(imagePaths);
        }
    }

    @Override
    public void sendSuccess(BaseEntity entity) {
        // The positive button dismisses and closes the screen; the negative one only dismisses,
        // leaving the form open.
        TwoButtonDialogFragment fragment = TwoButtonDialogFragment.newInstance("帖子已经发表成功了", "我知道了", "", true);
        fragment.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void showFailedError(String msg) {
        // Failure only shows the message as a toast.
        showToast(msg);
    }


    @Override
    public String getPageKey() {
        // Returns pageId, which is "3" once initViews has run.
        return pageId;
    }

    @Override
    public String getSubType() {
        return "3";
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after super.onCreate, unlike the hooks below, which report to the tracing
        // engine before delegating.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop report the class name to the application state monitor before the base
        // class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
