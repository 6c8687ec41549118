/*
 * Hosts a tab strip over a ViewPager of channel pages for one optional channel id. The id arrives
 * in the arguments bundle, which newInstanceWithChannel builds and readArguments reads back.
 * initViews creates the presenter, and loadData then asks it for the channel list. The presenter
 * answers through loadTab, which builds the pager adapter, links the tabs to the pager and
 * restyles tabs as the selection moves. Pending requests are cancelled and the presenter dropped
 * in onDestroy.
 */
package com.milalin.android.steelpad.ui.fragment.article;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ChannelsBean;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.presenter.LivePresenter;
import com.milalin.android.steelpad.ui.adapter.LivesPagerAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.viewinterface.ILiveView;

import java.util.List;

public class LiveFragment extends BaseFragment implements ILiveView {


    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.vp)
    ViewPager vp;

    //频道
    private String channelId;

    private LivePresenter presenter;
    /**
     * Page index passed by loadData; requestData ignores it, since loading the channel list takes
     * only the channel id.
     */
    private static final int DEFAULT_PAGE = 0;

    @BindView(R.id.ln_root)
    LinearLayout lnRoot;

    /**
     * Creates the fragment with no arguments, so channelId stays null when the channel list is
     * requested.
     */
    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    /**
     * Stores the id under the same key that readArguments reads; renaming one without the other
     * leaves channelId null.
     */
    public static LiveFragment newInstanceWithChannel(String channelId) {
        Bundle arguments = new Bundle();
        arguments.putString("channelId", channelId);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // With no bundle, channelId keeps its null default.
        if (arguments != null) {
            channelId = arguments.getString("channelId");
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        requestData(DEFAULT_PAGE);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected View getLoadingTarget() {
        return lnRoot;
    }

    @Override
    protected void initViews() {
        // Sets the inherited pageKey field that getPageKey returns. The presenter is created only
        // once, so a repeated initViews call keeps the existing one.
        pageKey = "8";
        if (presenter == null) {
            presenter = new LivePresenter(this);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_tab;
    }

    @Override
    public void requestData(int page) {

        // Needs initViews to have run first, because presenter is null until it is created there.
        presenter.loadChannel(channelId);

    }

    @Override
    public void loadTab(GetChannelEntity bean) {
        List<ChannelsBean> channels = bean.getChannels();
        LivesPagerAdapter adapter = new LivesPagerAdapter(getChildFragmentManager(), context, channelId, channels);
        vp.setAdapter(adapter);
        // The offscreen limit equals the channel count, so every channel page stays alive once
        // built. With 4 channels, the limit of 4 covers the other 3 pages from any position.
        vp.setOffscreenPageLimit(channels.size());
        // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views must be set
        // after it, as the loop below does.
        tablayout.setupWithViewPager(vp);
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);//获得每一个tab
            tab.setCustomView(adapter.getTabView(i));//给每一个tab设置view
        }
        // Tab styling changes only through this listener. The selected tab gets white text on the
        // blue background, an unselected tab gets the body text color on gray, and reselecting
        // changes nothing.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Smooth-scrolls the pager to the tapped tab.
                vp.setCurrentItem(tab.getPosition(), true);
                TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tvTab.setTextColor(context.getResources().getColor(R.color.white));
                tab.getCustomView().findViewById(R.id.tv_tab).setBackgroundResource(R.drawable.bg_info_tab_blue);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tvTab.setTextColor(context.getResources().getColor(R.color.font_text_body));
                tab.getCustomView().findViewById(R.id.tv_tab).setBackgroundResource(R.drawable.bg_info_tab_gray);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public void loadListData(GetArticleByChannelEntity bean) {

    }

    @Override
    public void loadSerachListData(GetArticleByChannelEntity bean) {

    }

    @Override
    public void loadBanner(GetAdvEntity advBean) {

    }

    @Override
    public void showFailedError(String errorMsg) {
        super.showFailedError(errorMsg);
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's pending requests and drops it before the base class tears down.
        if (presenter != null) {
            presenter.cancelRequests();
            presenter = null;
        }

        super.onDestroy();
    }

    @Override
    protected String getPageKey() {
        return pageKey;
    }
}
