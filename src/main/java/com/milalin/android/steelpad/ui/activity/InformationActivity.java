/*
 * Shows a screen of channel tabs. initViews sets the page key, hides the rl_s header button,
 * titles the screen and asks a ChannelPresenter to load channels. When loadTab receives a
 * GetChannelEntity, it builds a ChannelPagerAdapter3 over the channels, links the TabLayout to the
 * ViewPager and recolours each tab label as selection changes. Header clicks either close the
 * screen or dial the kefu_tel number. onDestroy cancels pending presenter requests, and the
 * lifecycle overrides report to the NBS tracing hooks around each superclass call.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.presenter.IChannelPresenter;
import com.milalin.android.steelpad.presenter.ChannelPresenter;
import com.milalin.android.steelpad.ui.adapter.ChannelPagerAdapter3;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IInfoView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 资讯页面
 */
@NBSInstrumented
public class InformationActivity extends BaseActivity implements IInfoView,TraceFieldInterface {



    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_redball)
    ImageView ivRedball;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ln_root)
    LinearLayout lnRoot;


    /**
     * Tag passed to requestData. requestData ignores its argument, so this value only documents
     * intent.
     */
    private static final int REQUEST_CHANNELS = 0;

    /**
     * Empty until initViews assigns the page key. getPageKey returns whatever is stored at the
     * time it is called.
     */
    private String mPageId = "";


    /**
     * Created lazily in initViews. It stays null if the activity is destroyed before that, hence
     * the null check in onDestroy.
     */
    private IChannelPresenter presenter;


    /**
     * Replaced with a new adapter on every loadTab call. The tab loop reads tab views from it by
     * index.
     */
    private ChannelPagerAdapter3 pagerAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected View getContentView() {
        // Hands the bound root layout to the base class, so binding must have run before this is
        // called.
        return lnRoot;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    public String getPageKey() {
        return mPageId;
    }


    @Override
    protected void onDestroy() {
        // Null check covers destruction before initViews created the presenter. Pending loads are
        // cancelled before the superclass tears the activity down.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initViews() {

        // Fixed page key returned by getPageKey from now on.
        mPageId = "7";

        // Hides the second header button; its click listener is still attached by the binding.
        rlS.setVisibility(View.GONE);

        tvTitle.setText("资讯");


        // Reuses an existing presenter if initViews runs again, so only one presenter issues
        // requests.
        if (presenter == null) {
            presenter = new ChannelPresenter(this);
        }

        // Must follow presenter creation, because requestData dereferences presenter without a
        // null check.
        requestData(REQUEST_CHANNELS);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int tag) {

        // Every tag leads to the same channel load.
        presenter.loadChannels();
    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s})
    public void onClick(View view) {
        // The enter and exit calls bracket the whole switch so the tracing engine sees the full
        // click handling.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only rl_back and rl_f have cases; clicks on tv_title and rl_s are bound but fall through
        // with no action.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:

                // Reads the number from the kefu_tel string resource and passes it to PhoneUtils
                // to place the call.
                PhoneUtils.getInstance().callPhone(mContext,getResources().getString(R.string.kefu_tel));
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void loadTab(GetChannelEntity result) {
        // Adapter takes the fragment manager and the channel list from the result; each channel
        // becomes one page.
        pagerAdapter = new ChannelPagerAdapter3(getSupportFragmentManager(), mContext, result.getChannels());
        vp.setAdapter(pagerAdapter);
        // Limit equals the channel count, so every page stays alive once created. For example, 5
        // channels give a limit of 5, which covers all pages on either side. ViewPager raises
        // values below 1 to 1.
        vp.setOffscreenPageLimit(result.getChannels().size());
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views can only be
        // attached after it, as the loop below does.
        tablayout.setupWithViewPager(vp);

        for (int i = 0; i < tablayout.getTabCount(); i++) {
            //给每一个tab设置view
            tablayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }

        // Selection scrolls the pager to the tab's position and turns its tv_tab label bg_red.
        // Deselection resets the label to font_text_body. Each custom view from getTabView must
        // therefore contain tv_tab.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选中

                // Passing true makes the pager animate to the page instead of jumping.
                vp.setCurrentItem(tab.getPosition(), true);

                TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tvTab.setTextColor(mContext.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//未选中

                TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tvTab.setTextColor(mContext.getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {//重复选中

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
