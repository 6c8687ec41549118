/*
 * Hosts a tab strip over a ViewPager whose pages are the channels fetched for channelId. Depending
 * on schoolFlag, the presenter is asked for sub-channels or for channels, and either reply arrives
 * in loadChannel. loadChannel builds the pager adapter, keeps every page alive off screen and
 * restyles the custom tab views as tabs change. The loaded flag, read from the arguments, decides
 * whether initViews makes the request or leaves it to loadData.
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
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.presenter.ArticleChannelPresenter;
import com.milalin.android.steelpad.presenter.ArticleSubChannelPresenter;
import com.milalin.android.steelpad.ui.adapter.ChannelPagerAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.viewinterface.IArticleSubChannelView;
import com.milalin.android.steelpad.utils.StringUtils;

public class ArticleListWithChannelFragment extends BaseFragment implements IArticleSubChannelView {

    /**
     * Names for the flag argument; FLAG_ON leaves the request to loadData.
     */
    public static final boolean FLAG_ON = true;
    public static final boolean FLAG_OFF = !FLAG_ON;

    /**
     * Passed to requestData, which ignores its argument.
     */
    private static final int TAB_DEFAULT = 0;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ln_root)
    LinearLayout lnRoot;

    private ChannelPagerAdapter channelAdapter;
    /**
     * Declared as ArticleChannelPresenter, yet initViews assigns an ArticleSubChannelPresenter, so
     * that class must extend this one.
     */
    private ArticleChannelPresenter presenter;

    private String breedId = "";
    private String channelId = "";
    /**
     * Only the exact string "schoolflag" switches requestData to sub-channel loading.
     */
    private String schoolFlag = "";
    /**
     * When true, initViews makes no request.
     */
    private boolean loaded = false;
    private String pageType = "";

    public static ArticleListWithChannelFragment newInstance(String channelId, boolean flag, String schoolFlag) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        // Stored under the lower-case key "schoolflag", which readArguments reads back.
        bundle.putString("schoolflag", schoolFlag);
        bundle.putBoolean("flag", flag);
        ArticleListWithChannelFragment articleListFragment = new ArticleListWithChannelFragment();
        articleListFragment.setArguments(bundle);
        return articleListFragment;
    }

    public static ArticleListWithChannelFragment newInstanceWithBreed(String breedId, String channelId, boolean flag, String schoolFlag, String pageType) {
        Bundle bundle = new Bundle();
        bundle.putString("breedId", breedId);
        bundle.putString("channelId", channelId);
        bundle.putString("schoolflag", schoolFlag);
        bundle.putBoolean("flag", flag);
        bundle.putString("pageType", pageType);
        ArticleListWithChannelFragment articleListFragment = new ArticleListWithChannelFragment();
        articleListFragment.setArguments(bundle);
        return articleListFragment;
    }

    @Override
    public void onDestroy() {
        // After cancelling, the presenter is dropped; requestData would then fail, since it does
        // not check for null.
        if (presenter != null) {
            presenter.cancel();
            presenter = null;
        }

        super.onDestroy();
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            breedId = arguments.getString("breedId", "");
            channelId = arguments.getString("channelId", "");
            schoolFlag = arguments.getString("schoolflag", "");
            // A missing flag defaults to FLAG_ON, so by default initViews skips the request.
            loaded = arguments.getBoolean("flag", FLAG_ON);
            pageType = arguments.getString("pageType", "");
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Set before requesting, so an initViews that runs afterwards does not request again.
        loaded = true;
        requestData(TAB_DEFAULT);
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
        // Created once and kept if the view is rebuilt.
        if (presenter == null)
            presenter = new ArticleSubChannelPresenter(this);

        if (!loaded)
            requestData(TAB_DEFAULT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articlelistwithchannel;
    }

    @Override
    public void requestData(int type) {
        // Uses presenter with no null check, so it must run after initViews and before onDestroy().
        if (schoolFlag.equals("schoolflag"))
            presenter.loadSubChannel(channelId);
        else
            presenter.loadChannel(channelId);
    }

    @Override
    public void loadChannel(GetChannelEntity entity) {
        // The adapter gets channelId and breedId along with the fetched channels.
        channelAdapter = new ChannelPagerAdapter(getChildFragmentManager(), context, entity.getChannels(), channelId, breedId);
        vp.setAdapter(channelAdapter);
        // The limit equals the channel count, so every page stays alive; with 5 channels the limit
        // is 5 and switching tabs does not rebuild any page.
        vp.setOffscreenPageLimit(entity.getChannels().size());
        tablayout.setupWithViewPager(vp);
        // setupWithViewPager creates one tab per adapter page, and each tab's default label is
        // then replaced by the adapter's custom view.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setCustomView(channelAdapter.createTabView(i));
        }

        // The listener moves the pager itself with a smooth scroll and swaps each tab's tv_tab
        // text colour and background between the blue selected style and the gray unselected
        // style.
        tablayout.setOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        vp.setCurrentItem(tab.getPosition(), true);

                        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.white));
                        tab.getCustomView().findViewById(R.id.tv_tab).setBackgroundResource(R.drawable.bg_info_tab_blue);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.font_text_body));
                        tab.getCustomView().findViewById(R.id.tv_tab).setBackgroundResource(R.drawable.bg_info_tab_gray);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                }
        );
    }

    @Override
    protected String getPageKey() {
        return pageKey;
    }

    @Override
    protected String getTrackName() {
        // Example: channelId "7" with pageType "3" gives "7_3"; with an empty pageType it gives
        // "7".
        return !StringUtils.isEmpty(pageType) ? channelId + "_" + pageType : channelId;
    }

    @Override
    protected String getBreedId2() {
        return breedId;
    }

    @Override
    protected String getSubType() {
        return subType;
    }
}
