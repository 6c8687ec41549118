/*
 * Shows a fixed sequence of onboarding images in one ImageView and moves forward when the visible
 * step button is tapped, so exactly one step button is on screen per page. All navigation goes
 * through onClick, which the generated binding calls for every bound button, and each page change
 * decodes the next drawable through BitmapUtils. Both exit paths write the version name to
 * preferences, then open MainActivity and finish, while the back key is consumed. The remaining
 * overrides forward lifecycle events to the NBS tracing and state monitor around the superclass
 * calls.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * Onboarding guide activity that pages through the drawables in guideImages using the step
 * buttons. It leaves only through the pass or btn_step5 buttons, each of which records
 * the version name and opens MainActivity.
 */
@NBSInstrumented
public class ShouyeGuideActivity extends BaseActivity implements TraceFieldInterface {
    /**
     * The view fields below are assigned by ShouyeGuideActivity_ViewBinding, so they are null
     * until binding runs and again after unbind; renaming one means changing the binding class
     * too.
     */
    @BindView(R.id.iv_guide)
    ImageView mIvGuide;
    @BindView(R.id.pass)
    View mPass;
    @BindView(R.id.btn_step)
    View mBtnStep;
    @BindView(R.id.btn_step1)
    View mBtnStep1;
    @BindView(R.id.btn_step2)
    View mBtnStep2;
    @BindView(R.id.btn_step3)
    View mBtnStep3;
    @BindView(R.id.btn_step4)
    View mBtnStep4;
    @BindView(R.id.btn_step5)
    View mBtnStep5;

    /**
     * The step buttons index this array by number: btn_step1 shows index 2 and btn_step4 shows
     * index 5. initViews shows index 0, and btn_step shows index 1.
     */
    private int[] guideImages = new int[]{R.drawable.bg_shouye_guide,
            R.drawable.bg_shouye_guide1,
            R.drawable.bg_shouye_guide2,
            R.drawable.bg_shouye_guide3,
            R.drawable.bg_shouye_guide4,
            R.drawable.bg_shouye_guide5};

    @Override
    protected boolean needsNetworkCheck() {
        return super.needsNetworkCheck();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle data) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouye_guide;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews() {

        // Skip stays hidden on the first page and appears only after btn_step is tapped, leaving
        // mBtnStep as the only control on page 0.
        mPass.setVisibility(View.GONE);

        // Hiding every later step button here lets the btn_step case show btn_step1 without
        // touching the others.
        mBtnStep1.setVisibility(View.GONE);
        mBtnStep2.setVisibility(View.GONE);
        mBtnStep3.setVisibility(View.GONE);
        mBtnStep4.setVisibility(View.GONE);
        mBtnStep5.setVisibility(View.GONE);

        // 每次进来都显示
        mIvGuide.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, guideImages[0]));
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int page) {

    }

    @OnClick({R.id.btn_step,
            R.id.btn_step1,
            R.id.btn_step2,
            R.id.btn_step3,
            R.id.btn_step4,
            R.id.btn_step5,
            R.id.pass})
    public void onClick(View v) {
        // The enter and exit trace calls bracket the whole switch; finish() does not return early,
        // so onClickEventExit still runs after navigation has started.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Skip and btn_step5 run the same sequence. The version name is stored
            // before finish() so that the mark is written even though the activity closes straight
            // away.
            case R.id.pass:
                // 用户点击跳过按钮，进入app,并记录是第二次使用
                storeTempVersionName();
                openActivity(MainActivity.class);
                finish();
                break;
            // The first tap shows image 1, reveals skip and hands over to btn_step1; mBtnStep is
            // hidden here and nothing in this class shows it again.
            case R.id.btn_step:
                mIvGuide.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, guideImages[1]));
                mPass.setVisibility(View.VISIBLE);
                mBtnStep.setVisibility(View.GONE);
                mBtnStep1.setVisibility(View.VISIBLE);
                break;
            // Steps 1 to 3 each show image n+1, keep skip visible and leave only the next step
            // button showing; for example, btn_step2 shows guideImages[3] and leaves only
            // btn_step3 visible.
            case R.id.btn_step1:
                mIvGuide.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, guideImages[2]));
                mPass.setVisibility(View.VISIBLE);

                mBtnStep1.setVisibility(View.GONE);
                mBtnStep2.setVisibility(View.VISIBLE);
                mBtnStep3.setVisibility(View.GONE);
                mBtnStep4.setVisibility(View.GONE);
                mBtnStep5.setVisibility(View.GONE);
                break;
            case R.id.btn_step2:
                mIvGuide.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, guideImages[3]));
                mPass.setVisibility(View.VISIBLE);

                mBtnStep1.setVisibility(View.GONE);
                mBtnStep2.setVisibility(View.GONE);
                mBtnStep3.setVisibility(View.VISIBLE);
                mBtnStep4.setVisibility(View.GONE);
                mBtnStep5.setVisibility(View.GONE);
                break;
            case R.id.btn_step3:
                mIvGuide.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, guideImages[4]));
                mPass.setVisibility(View.VISIBLE);

                mBtnStep1.setVisibility(View.GONE);
                mBtnStep2.setVisibility(View.GONE);
                mBtnStep3.setVisibility(View.GONE);
                mBtnStep4.setVisibility(View.VISIBLE);
                mBtnStep5.setVisibility(View.GONE);
                break;
            // The last page hides skip as well, so btn_step5 is the only way forward from
            // guideImages[5].
            case R.id.btn_step4:
                mIvGuide.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, guideImages[5]));
                mPass.setVisibility(View.GONE);

                mBtnStep1.setVisibility(View.GONE);
                mBtnStep2.setVisibility(View.GONE);
                mBtnStep3.setVisibility(View.GONE);
                mBtnStep4.setVisibility(View.GONE);
                mBtnStep5.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_step5:
                //用户点击进入，进入app,并记录是第二次使用
                storeTempVersionName();
                openActivity(MainActivity.class);
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 保存临时版本名称
     */
    private void storeTempVersionName() {
        // Reads the version name from PhoneUtils and stores it under a fixed preference key, on
        // either exit path.
        String tempVersionName = PhoneUtils.getInstance().getVersionName(mContext);
        PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.apptempversion", tempVersionName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the system never closes the guide from this key; every
        // other key still reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate runs first, and tracing for this class name starts after it returns.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The NBS event is recorded before the superclass call, and onPostResume below follows the
        // same order.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // The state monitor learns of start and stop by class name before the superclass handles
        // each event.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
