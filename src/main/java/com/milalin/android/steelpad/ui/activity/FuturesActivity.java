/*
 * Futures screen with one tab per channel. initViews hides rlS, creates the presenter and calls
 * requestData, which asks the presenter for the tab list. The loadFuturesTab callback receives
 * that list and builds a FuturesPagerAdapter over the channels. It attaches the adapter to the
 * ViewPager, links the TabLayout, and gives every tab a custom view whose text turns red when
 * selected and back to body color when not. The other IFuturesView callbacks are empty, and
 * getPageKey reports the key set in initViews.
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
import com.milalin.android.steelpad.bean.FuturesEntity;
import com.milalin.android.steelpad.presenter.FuturesPresenter;
import com.milalin.android.steelpad.presenter.impl.FuturesPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.FuturesPagerAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IFuturesView;
import com.milalin.android.steelpad.utils.PhoneUtils;

import java.util.List;

public class FuturesActivity extends BaseActivity implements IFuturesView {
    private static final int DEFAULT_INDEX = 0;
    private FuturesPagerAdapter channelAdapter;
    private FuturesPresenter presenter;
    /**
     * Empty until initViews sets it to "11"; a getPageKey call before that returns "".
     */
    private String pageKey = "";
    @Override
    protected void readArguments(Bundle savedInstanceState) { }

    @Override
    protected int getLayoutId() {
        // The favorites layout must contain every id that FuturesActivity_ViewBinding looks up.
        return R.layout.activity_favorites;
    }

    @Override
    protected View getContentView() {
        return llNote;
    }

    @Override
    protected void initViews() {
        this.pageKey = "11";
        this.rlS.setVisibility(View.GONE);
        // The presenter must exist before requestData, which calls it without a null check.
        if ( presenter == null )
        {
            presenter = new FuturesPresenterImpl( this );
        }
        // The request goes out before the title is set.
        requestData(0);
        tvTitle.setText("期货");
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void requestData(int what) {
        // The what argument is ignored.
        presenter.loadFuturesTab();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void loadFuturesTab( FuturesEntity pEntity ) {
        // A null result leaves the pager without an adapter.
        if ( pEntity != null )
        {
            // The list is kept in a field and also passed to the adapter.
            this.channels = pEntity.getChannels();
            channelAdapter = new FuturesPagerAdapter(context, this.channels, getSupportFragmentManager());
            viewpager.setAdapter(channelAdapter);
            // Keeps up to four pages on each side of the current one alive; for example, with five
            // channels, all five pages exist while page 0 is shown.
            viewpager.setOffscreenPageLimit(4);
            // Links the tabs to the pager's adapter; the custom views are set only after this
            // call.
            tablelayout.setupWithViewPager(viewpager);
            for (int x = 0; x < tablelayout.getTabCount(); x++) {
                // The view from getTabView(x) must contain R.id.tv_tab, because the listener below
                // looks that id up.
                tablelayout.getTabAt(x).setCustomView(channelAdapter.getTabView(x));
            }
            // Set after the tabs exist, so the tab selected when the list arrives keeps the color
            // that getTabView gave it until the selection changes.
            tablelayout.setOnTabSelectedListener( new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected( TabLayout.Tab pTab ) {
                    // Moves the pager itself, with a smooth scroll, to the tapped tab's position.
                    viewpager.setCurrentItem(pTab.getPosition(),true);
                    ((TextView)pTab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.bg_red));
                }

                @Override
                public void onTabUnselected( TabLayout.Tab pTab ) {
                    ((TextView)pTab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.font_text_body));
                }

                @Override
                public void onTabReselected( TabLayout.Tab pTab ) {

                }
            } );
        }
    }

    @Override
    public void loadFuturesTabResearch(FuturesEntity pEntity) {

    }

    @Override
    public void loadFuturesMarket(FuturesEntity pEntity) {

    }

    @Override
    public void loadFuturesDetail(FuturesEntity pEntity) {

    }

    /**
     * Null until the first non-null result reaches loadFuturesTab.
     */
    private List<FuturesEntity.Channels> channels;
    @Override
    public void showFailedError(String pE) {

        super.showFailedError(pE);

    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the base class is torn down.
        if ( presenter != null )
        {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @OnClick(R.id.rl_back)
    public void onClick() { finish(); }

    @OnClick(R.id.rl_f)
    public void onClick1(){
        // Bound to rl_f; dials the support number from string resources.
        PhoneUtils.getInstance().callPhone(context,getResources().getString(R.string.kefu_tel));
    }

    @BindView(R.id.tablelayout)
    TabLayout tablelayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;

    @Override
    public String getPageKey() {
        return this.pageKey;
    }
}
