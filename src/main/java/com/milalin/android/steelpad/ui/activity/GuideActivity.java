/*
 * Shows a three-page image guide in a banner. The enter button becomes visible only when the last
 * page is selected. Tapping it opens ShouyeGuideActivity and closes the guide, and the back key is
 * swallowed, so that button is the only way forward.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GuideBean;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator2;
import com.milalin.android.steelpad.ui.view.xbanner.item.GuideBanner;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
@NBSInstrumented
public class GuideActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.banner)
    GuideBanner mBanner;
    @BindView(R.id.btn_enter)
    Button mBtnEnter;

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected View getContentView() {
        // No content view is supplied to the base class for this screen.
        return null;
    }

    @Override
    protected void initViews() {
        // The enter button starts hidden and is shown once the last guide page is selected.
        mBtnEnter.setVisibility(View.GONE);
        // final so the page listener can read it. The listener checks size() when a page is
        // selected, so filling the list after registering is fine. With three pages, only index 2
        // shows the button.
        final List<GuideBean> guideBeans = new ArrayList<>();
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mBtnEnter.setVisibility(position == guideBeans.size() - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        GuideBean bean1 = new GuideBean(R.drawable.bg_guide_01);
        GuideBean bean2 = new GuideBean(R.drawable.bg_guide_02);
        GuideBean bean3 = new GuideBean(R.drawable.bg_guide_03);
        guideBeans.add(bean1);
        guideBeans.add(bean2);
        guideBeans.add(bean3);
        // The banner is given its pages and indicator before scrolling starts.
        mBanner.setSource(guideBeans).setIndicator(BannerIndicator2.class).startScroll();
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    public void requestData(int flag) {

    }

    @OnClick(R.id.btn_enter)
    public void onClick() {
        openActivity(ShouyeGuideActivity.class);
        // Finishing removes the guide from the back stack, so back cannot return to it.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Returning true consumes it, so back does nothing on
        // the guide; other keys go to the default handling.
        return keyCode == 4 ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * This and the following lifecycle overrides report events to the tracing agent, then call
     * through to the superclass.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
