/*
 * Shows a futures research screen as a tab strip over a swipeable pager, one page per channel the
 * presenter returns. initViews creates the presenter and asks it for the research tab data, and
 * the presenter answers through loadFuturesTabResearch. That method builds the pager adapter,
 * links the tabs to the pager and restyles each tab as the selection changes. The other view
 * callbacks do nothing here, and onDestroy cancels the presenter's outstanding requests before the
 * base class tears down.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.FuturesEntity;
import com.milalin.android.steelpad.presenter.FuturesPresenter;
import com.milalin.android.steelpad.presenter.impl.FuturesPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.FuturesChannelPagerAdapter;
import com.milalin.android.steelpad.ui.viewinterface.IFuturesView;

/**
 * 文件描述：期货研究
 */

public class FuturesResearchFragment extends BaseFragment implements IFuturesView {

    private static final int initialPage = 0;
    @BindView(R.id.ln_root)
    LinearLayout lnRoot;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private FuturesPresenter presenter;
    private FuturesChannelPagerAdapter adapter;

    /**
     * Factory that returns a new fragment with an empty argument bundle, so readArguments has
     * nothing to read.
     */
    public static FuturesResearchFragment loadDataOnce() {
        Bundle bundle = new Bundle();
        FuturesResearchFragment fragment = new FuturesResearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected View getLoadingTarget() {
        return lnRoot;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_futures_research;
    }

    @Override
    protected void initViews() {
        // Makes the presenter only once, so initViews running again reuses the one whose requests
        // onDestroy() cancels.
        if (null == presenter) {
            this.presenter = new FuturesPresenterImpl(this);
        }
        // initialPage is passed but requestData does not use it; the presenter loads the whole
        // research tab in one call.
        requestData(initialPage);
    }

    @Override
    public void requestData(int page) {
        this.presenter.loadResearchTab();
    }

    @Override
    public void loadFuturesTabResearch(FuturesEntity futuresEntity) {
        // The adapter makes one page per channel, and the offscreen limit below equals the channel
        // count, so every page stays built while switching; five channels keep all five pages
        // alive.
        adapter = new FuturesChannelPagerAdapter(getChildFragmentManager(), context, futuresEntity.getChannels());
        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(futuresEntity.getChannels().size());
        tablayout.setupWithViewPager(vp);
        // Runs after setupWithViewPager because the tabs exist only once the pager is attached;
        // each tab then gets the adapter's view for its position.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Scrolls the pager smoothly to the tab, then shows white text on blue;
                // onTabUnselected restores the body text colour on gray.
                vp.setCurrentItem(tab.getPosition(), true);
                TextView tvName = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tvName.setTextColor(context.getResources().getColor(R.color.white));
                tab.getCustomView().findViewById(R.id.tv_tab).setBackgroundResource(R.drawable.bg_info_tab_blue);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvName = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tvName.setTextColor(context.getResources().getColor(R.color.font_text_body));
                tab.getCustomView().findViewById(R.id.tv_tab).setBackgroundResource(R.drawable.bg_info_tab_gray);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void loadFuturesTab(FuturesEntity futuresEntity) {

    }

    @Override
    public void loadFuturesMarket(FuturesEntity futuresEntity) {

    }

    @Override
    public void loadFuturesDetail(FuturesEntity futuresEntity) {

    }

    @Override
    public void onDestroy() {
        // Cancels before the base teardown so the presenter stops its requests for this fragment.
        if (this.presenter != null) {
            this.presenter.cancelRequests();
        }
        super.onDestroy();
    }
}
