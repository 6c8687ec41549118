/*
 * Shows the user's "我的供求" (My supply and demand) list as tabs over a ViewPager fed by
 * StatusPagerAdapter. The custom tab labels turn red when selected and return to the body color
 * when left. The header has a back button and a button that dials the number held in a string
 * resource; the second header button is hidden. Apart from the adapter, no state is kept, and each
 * lifecycle override also calls the tracing agent.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.adapter.StatusPagerAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class MyGqActivity extends BaseActivity implements TraceFieldInterface {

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
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp)
    ViewPager mVp;

    private StatusPagerAdapter pagerAdapter;

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gq;
    }

    @Override
    protected View getContentView() {
        // Returns the bound pager, so the value is null until the view binding has run.
        return mVp;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("我的供求");
        // With the second header button hidden, the rl_s branch of onClick cannot be reached by
        // tapping.
        mRlS.setVisibility(View.GONE);
        // Unlike the community screen, a new adapter is created on every call to initViews.
        pagerAdapter = new StatusPagerAdapter(getSupportFragmentManager(), context);
        mVp.setAdapter(pagerAdapter);
        // 为TabLayout绑定ViewPager
        mTablayout.setupWithViewPager(mVp);
        // Runs after setupWithViewPager, because that call rebuilds the tabs from the adapter and
        // would discard custom views set earlier.
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            mTablayout.getTabAt(i).setCustomView(pagerAdapter.createTabView(i));
        }
        // The pager follows the selected tab, animated. The label is red when selected and the
        // body color once left. The tab selected during setup gets no color call from here.
        mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVp.setCurrentItem(tab.getPosition(), true);
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                view.setTextColor(context.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                view.setTextColor(context.getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    /**
     * tv_title is bound to this handler but has no case, so its clicks only produce the trace
     * enter and exit calls.
     */
    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Passes the number from the kefu_tel string resource to PhoneUtils' shared
                // instance along with the activity context.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            case R.id.rl_s:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int i) {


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
        // Unlike MyCommunityActivity, nothing registers on EventBus here; only the tracing call
        // precedes the base onStart.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
