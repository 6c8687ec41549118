/*
 * Hosts the breed picker used when publishing. The layout's fm_content frame receives a
 * GqFilterSelectBreedFragment, and the activity itself only supplies the header. initViews hides
 * the second header button, sets a fixed title and adds the fragment unless one is already in the
 * frame. The back button closes the screen, the first header button dials the service number, and
 * the lifecycle overrides report to the NBS tracing agent.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.filter.GqFilterSelectBreedFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class PublishGqSelectBreedActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;//返回键
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;//标题
    @BindView(R.id.iv_f)
    ImageView ivF;//F按钮图片
    @BindView(R.id.iv_redball)
    ImageView ivRedball;//小红球图片
    @BindView(R.id.rl_f)
    RelativeLayout rlF;//F按钮
    @BindView(R.id.iv_s)
    ImageView ivS;//S按钮图片
    @BindView(R.id.rl_s)
    RelativeLayout rlS;//S按钮
    @BindView(R.id.fm_content)
    FrameLayout fmContent;//内容部分

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return Boolean.FALSE;
    }

    /**
     * Takes no arguments; the fragment gets all its input through newInstance.
     */
    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_gq_select_breed;
    }

    @Override
    protected View getContentView() {
        // Returns null, so this screen names no content view to the base class.
        return null;
    }

    @Override
    protected void initViews() {
        // GONE removes the second header button from the layout.
        rlS.setVisibility(View.GONE);
        tvTitle.setText("选择品种");
        // A recreated screen keeps the fragment restored into fm_content.
        if (getSupportFragmentManager().findFragmentById(R.id.fm_content) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Arguments are passed exactly as "publish" and two empty strings; how they are used is up
        // to the fragment.
        GqFilterSelectBreedFragment addSelectBreedFragment = GqFilterSelectBreedFragment.newInstance("publish", "", "");
        fragmentTransaction.add(R.id.fm_content, addSelectBreedFragment);
        // The commit is carried out asynchronously, after initViews returns.
        fragmentTransaction.commit();
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    /**
     * Loading is left to the fragment, so nothing is requested here.
     */
    @Override
    public void requestData(int what) {

    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Dials the number stored in R.string.kefu_tel.
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            // tv_title and rl_s are bound to this handler but have no action.
            default:
                break;
        }
        // Paired with the enter call above on every path.
        NBSEventTraceEngine.onClickEventExit();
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
