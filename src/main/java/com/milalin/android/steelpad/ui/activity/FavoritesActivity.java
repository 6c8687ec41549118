/*
 * Shows a tabbed favorites screen: a ViewPager filled by FavoritesPagerAdapter, and a TabLayout
 * whose tabs use custom views built by that adapter. The label of the selected tab turns red and
 * the label of a deselected tab goes back to body color. The title bar's back button finishes the
 * screen, and rl_f hands the kefu_tel string to PhoneUtils.callPhone. The lifecycle overrides
 * report each event to the NBS tracing and state-monitor classes around the calls to super.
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
import com.milalin.android.steelpad.ui.adapter.FavoritesPagerAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * The bound fields are filled by FavoritesActivity_ViewBinding. tv_title and rl_s are bound
 * without click handling.
 */
@NBSInstrumented
public class FavoritesActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.tablelayout)
    TabLayout tablelayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    /**
     * Kept after setup because the adapter also builds each tab's custom view.
     */
    private FavoritesPagerAdapter pagerAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("收藏夹");
        // The shared title bar has an rl_s slot. It must still exist in the layout for binding,
        // but it is hidden on this screen.
        rlS.setVisibility(View.GONE);
        pagerAdapter = new FavoritesPagerAdapter(this, getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // ViewPager keeps this many pages alive on each side of the current one, so moving between
        // favorites tabs does not rebuild their pages.
        viewpager.setOffscreenPageLimit(5);  //缓存数

        // setupWithViewPager creates one tab per adapter page. The custom views have to be set
        // after this call, because the call rebuilds the tabs.
        tablelayout.setupWithViewPager(viewpager);
        // For every i below getTabCount, getTabAt(i) returns a tab, so setCustomView is not called
        // on null.
        for (int i = 0; i < tablelayout.getTabCount(); i++) {
            View customView = pagerAdapter.getTabView(i);
            tablelayout.getTabAt(i).setCustomView(customView);
        }
        // The listener is attached after setup, so it does not run for the tab that was already
        // selected then. That tab keeps whatever color getTabView gave it.
        tablelayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition(), true);
                // Every custom view from getTabView must contain tv_gqandyellowtab, or
                // findViewById returns null and setTextColor throws.
                TextView tab_M = (TextView) tab.getCustomView().findViewById(R.id.tv_gqandyellowtab);
                tab_M.setTextColor(context.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tab_M = (TextView) tab.getCustomView().findViewById(R.id.tv_gqandyellowtab);
                tab_M.setTextColor(context.getResources().getColor(R.color.font_text_body));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType networkType) {

    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void requestData(int action) {

    }


    @OnClick({R.id.rl_back, R.id.rl_f})
    public void onClick(View v) {
        // The enter and exit trace calls bracket the click handling. Each id, and an unmatched id,
        // still reaches the exit call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_back:
                // rl_back closes the screen. rl_f passes the customer-service number resource to
                // PhoneUtils.
                finish();
                break;
            case R.id.rl_f:
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing for this class name starts only after BaseActivity's onCreate has returned.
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
        // The state monitor is told before super runs, in onStart here and in onStop below.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
