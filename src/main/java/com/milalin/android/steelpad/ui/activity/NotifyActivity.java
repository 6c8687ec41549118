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
import com.milalin.android.steelpad.bean.NoticeEvent;
import com.milalin.android.steelpad.ui.adapter.MessageTabAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class NotifyActivity extends BaseActivity implements TraceFieldInterface {


    @BindView(R.id.tablelayout)
    TabLayout tablelayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    private MessageTabAdapter adapter;
    private String sysNotice = "0";
    private String newsNotice = "0";

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void requestData(int requestWhat) {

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
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected boolean needsNetworkCheck() {
        return false;
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void initViews() {
        tvTitle.setText("消息通知");
        rlS.setVisibility(View.GONE);
        adapter = new MessageTabAdapter(this, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(3);
        tablelayout.setupWithViewPager(viewpager);
        for (int j = 0; j < tablelayout.getTabCount(); j++) {
            TabLayout.Tab tabAt = tablelayout.getTabAt(j);
            tabAt.setCustomView(adapter.createTabView(j));
        }
        tablelayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition(), true);
                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                ImageView iv_notify = (ImageView) tab.getCustomView().findViewById(R.id.iv_notify);
                tv_tab.setTextColor(context.getResources().getColor(R.color.bg_red));
                if (tab.getPosition() == 1 && sysNotice.equals("1")) {
                    iv_notify.setVisibility(View.GONE);
                }
                if (tab.getPosition() == 2 && newsNotice.equals("1")) {
                    iv_notify.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.font_text_body));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe
    public void onNoticeEvent(NoticeEvent event) {
        if (event != null) {
            newsNotice = event.getNewsNotice();
            sysNotice = event.getSysNotice();
            if (sysNotice.equals("1")) {

                tablelayout.getTabAt(1).getCustomView().findViewById(R.id.iv_notify).setVisibility(View.VISIBLE);
            } else {

                tablelayout.getTabAt(1).getCustomView().findViewById(R.id.iv_notify).setVisibility(View.GONE);
            }
            if (newsNotice.equals("1")) {
                tablelayout.getTabAt(2).getCustomView().findViewById(R.id.iv_notify).setVisibility(View.VISIBLE);
            } else {
                tablelayout.getTabAt(2).getCustomView().findViewById(R.id.iv_notify).setVisibility(View.GONE);
            }
        }
    }



    @OnClick({R.id.rl_back, R.id.rl_f})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_back:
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
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
