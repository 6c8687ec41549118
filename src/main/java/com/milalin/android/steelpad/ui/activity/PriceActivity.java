/*
 * Shows a detailed quote. It reads a PriceEntity from the launch arguments, puts its title name in
 * the header and loads a PriceFragment for that entity into fm_content. priceEntity must be set by
 * readArguments before initViews runs, because initViews reads it straight away. The back
 * container closes the screen, and rl_f dials the number in R.string.kefu_tel; rl_s is hidden and
 * its click does nothing. The lifecycle overrides only wrap the base behaviour with NBS tracing
 * calls.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.ui.fragment.price.PriceFragment;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 查看详细报价页
 */
@NBSInstrumented
public class PriceActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.fm_content)
    FrameLayout fmContent;
    private PriceEntity priceEntity;
    private String pageId = "";

    @Override
    protected void readArguments(Bundle args) {
        if (args != null) {
            // The cast needs the "priceEntity" extra to be a PriceEntity; with no bundle the field
            // stays null.
            priceEntity = (PriceEntity) args.getSerializable("priceEntity");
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
        // pageId is set here rather than at declaration, so getPageKey() returns it only once
        // initViews() has run.
        pageId="6";
        tvTitle.setText(priceEntity.getTitleName());
        // Hiding rl_s leaves back and rl_f as the only reachable targets in the header.
        rlS.setVisibility(View.GONE);
        // A recreated screen keeps the fragment restored into fm_content.
        if (getSupportFragmentManager().findFragmentById(R.id.fm_content) != null) {
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager()
                .beginTransaction();

        beginTransaction.add(R.id.fm_content, PriceFragment.newInstance(priceEntity,"price"));
        beginTransaction.commit();
    }


    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void initListeners() {

    }



    protected boolean isExtraFeatureEnabled() {
        return false;
    }

    @Override
    public void requestData(int position) {

    }

    /**
     * tv_title is registered too, but no case matches it, so a title click only records the trace
     * enter and exit.
     */
    @OnClick({R.id.rl_back, R.id.rl_f, R.id.tv_title, R.id.rl_s})
    public void onClick(View view) {
        // Enter and exit bracket the switch, so each click, including one that no case handles, is
        // reported as one traced event.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {

            case R.id.rl_back:
               finish();
                break;

            case R.id.rl_s:
                break;
            case R.id.rl_f:
                // Dials through the PhoneUtils singleton, using the activity's context and the
                // number kept in the string resources.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public String getPageKey() {
        return pageId;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts after super.onCreate, whereas the hooks below report before calling
        // super.
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
