/*
 * Shows a breed-selection screen by placing one of three list fragments in fm_content under a
 * fixed title. The deep value decides which fragment is used, and priceEntity is passed to it.
 * Both values are read only from the saved instance state. On a recreated screen, the fragment the
 * framework restored is kept and not added again. Clicks on rl_back close the screen and clicks on
 * rl_f dial the service number. The lifecycle overrides forward to the tracing engine.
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
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.ui.fragment.filter.ChooseOneBreedFragment;
import com.milalin.android.steelpad.ui.fragment.filter.ChooseThreeBreedFragment;
import com.milalin.android.steelpad.ui.fragment.filter.ChooseTwoBreedFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ChooseBreedActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.tv_title) AppCompatTextView tvTitle;
    @BindView(R.id.iv_f) ImageView ivF;
    @BindView(R.id.iv_redball) ImageView ivRedball;
    @BindView(R.id.rl_f) RelativeLayout rlF;
    @BindView(R.id.rl_s) RelativeLayout rlS;
    @BindView(R.id.fm_content) FrameLayout fmContent;

    /**
     * priceEntity and deep are set only by readArguments. With no saved state both stay null.
     */
    private PriceEntity priceEntity;
    private String deep;

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // A null bundle leaves priceEntity and deep unchanged.
        if (savedInstanceState != null) {
            priceEntity = (PriceEntity)savedInstanceState.getSerializable("priceEntity");
            deep = savedInstanceState.getString("deep");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择品种");
        // rl_s is hidden, so its click binding cannot fire while the screen is shown.
        rlS.setVisibility(View.GONE);
        // A recreated screen keeps the fragment restored into fm_content.
        if (getSupportFragmentManager().findFragmentById(R.id.fm_content) != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // the "deep" level picks which breed list is shown
        if (deep.equals("3")) {
            // For example, deep "3" gives the three-level fragment, "2" the two-level one, and any
            // other value, such as "1", the one-level fragment.
            ft.add(R.id.fm_content, ChooseThreeBreedFragment.newInstance(priceEntity));
        } else if (deep.equals("2")) {
            ft.add(R.id.fm_content, ChooseTwoBreedFragment.newInstance(priceEntity));
        } else {
            ft.add(R.id.fm_content, ChooseOneBreedFragment.newInstance(priceEntity));
        }
        // commit schedules the add, so the fragment attaches after initViews returns rather than
        // during it.
        ft.commit();
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {
    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    public void requestData(int currentNow) {
    }

    /**
     * tv_title, iv_f and rl_s are bound here but fall through to default. Only rl_back and rl_f do
     * anything.
     */
    @OnClick({R.id.rl_back, R.id.tv_title, R.id.iv_f, R.id.rl_f, R.id.rl_s}) public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.rl_f:
                // Dials the kefu_tel number from the string resources.
                PhoneUtils.getInstance().callPhone(this.context, this.getResources().getString(R.string.kefu_tel));
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after BaseActivity's onCreate has run.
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
        // Start and stop are reported to the state monitor before the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
