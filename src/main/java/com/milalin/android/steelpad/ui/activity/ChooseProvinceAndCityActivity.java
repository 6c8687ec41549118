/*
 * Hosts the province-and-city picker screen. It sets up the title bar and puts a
 * ChooseProvinceAndCityFragment into the fm_content container. BaseActivity calls the overridden
 * hooks, which supply the layout id, the content view and view setup. initViews depends on the
 * bound fields already being set. One onClick handles the title-bar taps: it closes the screen or
 * dials the service number. Each lifecycle override also reports to the tracing agent.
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
import com.milalin.android.steelpad.ui.fragment.filter.ChooseProvinceAndCityFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ChooseProvinceAndCityActivity extends BaseActivity implements TraceFieldInterface {


    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.iv_f)
    ImageView mIvF;
    @BindView(R.id.iv_redball)
    ImageView mIvRedball;
    @BindView(R.id.rl_f)
    RelativeLayout mRlF;
    @BindView(R.id.iv_s)
    ImageView mIvS;
    @BindView(R.id.rl_s)
    RelativeLayout mRlS;
    @BindView(R.id.fm_content)
    FrameLayout mFmContent;


    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        // Uses the same activity_price layout as ChooseTimeActivity. The view binding requires
        // every bound id, including iv_s, to exist in it.
        return R.layout.activity_price;
    }

    @Override
    protected View getContentView() {
        // Returns the fragment container. ChooseTimeActivity returns null here instead.
        return mFmContent;
    }

    @Override
    protected boolean needsNetworkCheck() {
        return false;
    }


    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void initViews() {
        // A GONE view gets no touches, so the rl_s case in onClick is not reached while it stays
        // hidden.
        mRlS.setVisibility(View.GONE);
        mTvTitle.setText("选择城市");

        // After recreation the fragment manager restores the earlier fragment into fm_content.
        // Adding a fragment only when none is found stops a second picker from stacking on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fm_content) == null) {
            FragmentTransaction fragmentManage = getSupportFragmentManager().beginTransaction();
            fragmentManage.add(R.id.fm_content, ChooseProvinceAndCityFragment.newInstance());
            fragmentManage.commit();
        }


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void requestData(int type) {

    }

    /**
     * This handler is bound to four ids, but tv_title has no case in the switch. A title tap
     * therefore runs only the tracing enter and exit calls.
     */
    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        // The enter and exit calls wrap every branch, so the tracing agent sees the whole handler
        // as one event.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_s:
                break;
            case R.id.rl_f:
                // Dials the number stored in the kefu_tel string resource through the PhoneUtils
                // singleton, using the mContext held by BaseActivity.
                PhoneUtils.getInstance().callPhone(mContext, getResources().getString(R.string.kefu_tel));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate returns. It is keyed by the class name, the
        // same key every later hook reports.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onStart() {
        // Start and stop are reported before super runs. The post-create and post-resume hooks
        // below follow the same order.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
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
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
