/*
 * Settings screen with four rows, each showing a check icon when its zoom level is active.
 * initViews reads the stored level and shows the matching icon. Each row click both moves the icon
 * and writes that level to preferences at once, with no separate save step. showSelectedIcon keeps
 * exactly one of the four icons visible. The back row closes the screen, and rl_f places a call to
 * the number in the kefu_tel string.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.BrowserLayout;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * Lets the user pick the article text zoom. The choice is stored under the
 * "com.milalin.android.steelpad.typesize" preference key and applied wherever BrowserLayout reads
 * it.
 */
@NBSInstrumented
public class TypeSizeActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout mRlF;
    @BindView(R.id.rl_s)
    RelativeLayout mRlS;
    @BindView(R.id.im_small)
    ImageView imSmall;
    @BindView(R.id.rl_small)
    RelativeLayout rlSmall;
    @BindView(R.id.im_standard)
    ImageView imStandard;
    @BindView(R.id.rl_standard)
    RelativeLayout rlStandard;
    @BindView(R.id.im_big)
    ImageView imBig;
    @BindView(R.id.rl_big)
    RelativeLayout rlBig;
    @BindView(R.id.im_bigest)
    ImageView imBigest;
    @BindView(R.id.rl_bigest)
    RelativeLayout rlBigest;
    /**
     * Set only in initViews from the stored preference; later clicks write the preference without
     * updating this field.
     */
    private int currentTypeSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_typesize;
    }

    @Override
    protected View getContentView() {
        return super.getContentView();
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("正文字号");
        mRlS.setVisibility(View.GONE);
        // When nothing is stored, the normal level is assumed.
        currentTypeSize = PreferenceUtils.getInt(context, "com.milalin.android.steelpad.typesize", BrowserLayout.TEXT_ZOOM_NORMAL);
        if (currentTypeSize == BrowserLayout.TEXT_ZOOM_SMALL) {
            showSelectedIcon(imSmall);
        } else if (currentTypeSize == BrowserLayout.TEXT_ZOOM_NORMAL) {
            showSelectedIcon(imStandard);
        } else if (currentTypeSize == BrowserLayout.TEXT_ZOOM_LARGE) {
            showSelectedIcon(imBig);
        } else {
            showSelectedIcon(imBigest);
        }
    }

    @Override
    public void showFailedError(String msg) {
        super.showFailedError(msg);
    }

    @Override
    public void requestData(int requestType) {
        super.requestData(requestType);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Swipe-back is switched off for this screen through the base class hook.
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * rl_s is not in this list, so the hidden row has no click handler.
     */
    @OnClick({R.id.rl_small, R.id.rl_standard, R.id.rl_big, R.id.rl_bigest, R.id.rl_back, R.id.rl_f})
    public void onViewClicked(View view) {
        // There is no default branch, so ids outside the six bound here do nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.rl_small:
                showSelectedIcon(imSmall);
                // Writes on each tap, even when the row is already selected.
                PreferenceUtils.putInt(context, "com.milalin.android.steelpad.typesize", BrowserLayout.TEXT_ZOOM_SMALL);
                break;
            case R.id.rl_standard:
                showSelectedIcon(imStandard);
                PreferenceUtils.putInt(context, "com.milalin.android.steelpad.typesize", BrowserLayout.TEXT_ZOOM_NORMAL);
                break;
            case R.id.rl_big:
                showSelectedIcon(imBig);
                PreferenceUtils.putInt(context, "com.milalin.android.steelpad.typesize", BrowserLayout.TEXT_ZOOM_LARGE);
                break;
            case R.id.rl_bigest:
                showSelectedIcon(imBigest);
                PreferenceUtils.putInt(context, "com.milalin.android.steelpad.typesize", BrowserLayout.TEXT_ZOOM_XLARGE);
                break;
        }
    }

    private void showSelectedIcon(ImageView imageView) {
        // All four icons are hidden before the chosen one is shown, so exactly one check mark is
        // visible whichever row was active before.
        imSmall.setVisibility(View.GONE);
        imBig.setVisibility(View.GONE);
        imBigest.setVisibility(View.GONE);
        imStandard.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }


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
