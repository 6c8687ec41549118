/*
 * Shows a tabbed set of channel pages loaded through LivePresenter. initViews creates the
 * presenter once and calls requestData, which asks it to loadData; loadTab, an ILiveView callback,
 * then builds one pager page and one custom tab per channel and keeps every page in memory.
 * rl_back closes the screen, rlF dials a number from resources, and onDestroy cancels pending
 * presenter requests. The remaining ILiveView callbacks do nothing here.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ChannelsBean;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.presenter.LivePresenter;
import com.milalin.android.steelpad.ui.adapter.ChannelPagerAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ILiveView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.List;

public class LiveActivity extends BaseActivity implements ILiveView {

    /**
     * Passed to requestData in initViews; requestData ignores its argument.
     */
    private static final int DEFAULT_TAB_INDEX = 0;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ln_root)
    LinearLayout lnRoot;

    private LivePresenter presenter;

    @Override
    protected void onDestroy() {
        // The presenter only exists after initViews has run, so it is checked before its requests
        // are cancelled.
        if (presenter != null)
            presenter.cancelRequests();
        super.onDestroy();
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected View getContentView() {
        return lnRoot;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("快讯");
        // GONE removes rlS from the title bar layout entirely.
        rlS.setVisibility(View.GONE);

        // Created once; a later initViews call would reuse the same presenter.
        if (presenter == null)
            presenter = new LivePresenter(this);

        requestData(DEFAULT_TAB_INDEX);
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType currType) {

    }

    @Override
    protected void onNetworkRetry() {

    }

    @Override
    public void requestData(int what) {
        // The what argument is not used; every call loads the same data.
        presenter.loadData();
    }

    @OnClick({R.id.rl_f, R.id.rl_s, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // Dials the number stored in the kefu_tel string resource via PhoneUtils.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;

        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }


    @Override
    public void loadTab(GetChannelEntity entity) {
        List<ChannelsBean> list = entity.getChannels();
        // Both trailing adapter arguments are empty strings here.
        ChannelPagerAdapter adapter = new ChannelPagerAdapter(getSupportFragmentManager(), context, list, "", "");
        vp.setAdapter(adapter);
        // The offscreen limit equals the channel count, so no page is destroyed while swiping:
        // with 4 channels the limit is 4, covering the 3 pages beside the current one. ViewPager
        // raises a limit below 1 to 1, so an empty list still works here.
        vp.setOffscreenPageLimit(list.size());
        tablayout.setupWithViewPager(vp);
        // Tabs come from setupWithViewPager, one per adapter page, and each gets the adapter's
        // custom view, which must contain R.id.tv_tab for the listener below.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(adapter.createTabView(i));
        }
        // Selecting a tab smooth-scrolls to its page and paints its label bg_red; unselecting
        // restores font_text_body. Reselection does nothing.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition(), true);
                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tv_tab.setTextColor(context.getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tv_tab.setTextColor(context.getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showFailedError(String msg) {
        super.showFailedError(msg);
    }

    @Override
    public void loadListData(GetArticleByChannelEntity entity) {

    }

    @Override
    public void loadBanner(GetAdvEntity entity) {

    }

    @Override
    public void loadSerachListData(GetArticleByChannelEntity entity) {

    }
}
