/*
 * Shows a screen with the list of permission expiry times, paged by tabs. initViews relies on the
 * bound view fields being set already. It hides rlS, sets the title, attaches an
 * ExpiryPagerAdapter to the ViewPager and links the TabLayout to it. It then swaps in custom tab
 * views whose text turns red when selected and back to body colour when unselected. A click on
 * rl_back closes the screen, and a click on rl_f dials the number held in the kefu_tel string. The
 * lifecycle overrides report create, resume, start and stop events to the tracing engine around
 * the base class calls.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.adapter.ExpiryPagerAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * @Package：com.milalin.android.steelpad.ui.activity
 * @ClassName: UserRightsActivity
 * @Description: 权限到期时间
 */
@NBSInstrumented
public class UserRightsActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.tablelayout)
    TabLayout tablelayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Kept as a field so the tab loop can ask it for each position's custom tab view after the
     * pager is set up.
     */
    private ExpiryPagerAdapter rightsAdapter;

    @Override
    protected boolean isTranslucentStatusBar() {
        // Returns false so this screen does not use a translucent status bar.
        return false;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rights;
    }

    @Override
    protected View getContentView() {
        // The ViewPager, not the whole layout, is what the base class receives as the content
        // view.
        return viewpager;
    }

    @Override
    protected void initViews() {
        // Hides the second header action, leaving only rl_back and rl_f clickable through onClick.
        rlS.setVisibility(View.GONE);
        tvTitle.setText("权限到期时间列表");
        rightsAdapter = new ExpiryPagerAdapter(context, getSupportFragmentManager());
        viewpager.setAdapter(rightsAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild their fragments.
        viewpager.setOffscreenPageLimit(2);
        // Creates one tab per adapter page, so the loop below must run after this or getTabCount
        // would be zero.
        tablelayout.setupWithViewPager(viewpager);
        for (int i = 0; i < tablelayout.getTabCount(); i++) {
            // getTabAt is non-null here because i stays below getTabCount. Both listener callbacks
            // look up R.id.tv_tab inside this custom view, so every tab view must contain a
            // TextView with that id.
            tablelayout.getTabAt(i).setCustomView(rightsAdapter.getTabView(i));
        }
        // onTabSelected moves the pager itself, so a tab tap changes the page even without the
        // listener that setupWithViewPager installs. This listener is attached after the tabs
        // exist, so it does not recolour the tab that starts out selected.
        tablelayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition(), true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(context.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(context.getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    public void requestData(int position) {

    }

    @OnClick({R.id.rl_back, R.id.rl_f})
    public void onClick(View view) {
        // The enter and exit calls bracket the click for the trace engine, so exit has to come
        // after the switch.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Dials the customer service number read from the string resources through the
                // PhoneUtils singleton.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after the base class has finished onCreate.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The event is reported before the base class handles post-create.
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
        // Each start and stop is reported to the state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
