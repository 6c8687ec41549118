/*
 * Shows one breed's channels as tabs over a ViewPager and opens on a requested tab. readArguments
 * fills breedId, breedName, title and pos from the extras. initViews sets the title and asks
 * BreedPresenterImpl for the channel list. The presenter answers through loadTab, which builds the
 * pager adapter and the custom tab views, and onDestroy tells the same presenter to cancel its
 * requests.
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
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.presenter.BreedPresenter2;
import com.milalin.android.steelpad.presenter.BreedPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.ChannelFragmentPagerAdapter;
import com.milalin.android.steelpad.ui.viewinterface.IBreedView;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * 品种频道页：品种的各个频道(行情、资讯、短信、汇总……)做成标签页，先显示第pos个
 * 参数：breedId、breedName、pos、title(标题，没有时用品种名称)
 */
public class BreedActivity extends BaseActivity implements IBreedView {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String breedId = "";
    private String breedName = "";
    private String title = "";
    /**
     * Index of the tab to open first; 0 means the first tab and is also the value when the extra
     * is absent.
     */
    private int pos = 0;
    private BreedPresenter2 presenter;
    private ChannelFragmentPagerAdapter adapter;

    @Override
    protected void readArguments(Bundle extras) {
        breedId = extras.getString("breedId", "");
        breedName = extras.getString("breedName", "");
        title = extras.getString("title", "");
        pos = extras.getInt("pos", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_breed;
    }

    @Override
    protected View getContentView() {
        return llContent;
    }

    @Override
    protected void initViews() {
        rlS.setVisibility(View.GONE);
        // A blank title extra falls back to the breed name, e.g. title "" with breedName "Rebar"
        // shows "Rebar".
        tvTitle.setText(StringUtils.isEmpty(title) ? breedName : title);
        // The presenter is created once and kept, so running initViews again reuses it instead of
        // making a second one.
        if (presenter == null) {
            presenter = new BreedPresenterImpl(this);
        }
        // requestData ignores its request code; every call reloads the channels for breedId.
        requestData(0);
    }

    @Override
    public void requestData(int requestCode) {
        presenter.loadChannels(breedId);
    }

    @Override
    public void loadTab(GetChannelEntity channelEntity) {
        // A null or empty channel list shows the empty state and builds no pager, so adapter stays
        // null.
        if (channelEntity.getChannels() == null || channelEntity.getChannels().isEmpty()) {
            showEmpty();
            return;
        }
        adapter = new ChannelFragmentPagerAdapter(getSupportFragmentManager(), context, channelEntity.getChannels(), breedId, breedName);
        viewpager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewpager.setOffscreenPageLimit(1);
        tablayout.setupWithViewPager(viewpager);
        // Custom tab views replace the default labels; this loop must come after
        // setupWithViewPager, which creates the tabs from the adapter.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        // Recolours the tv_tab label when the selection changes: red for the selected tab, body
        // colour for the one left. Switching pages in the pager also moves the tab selection, so
        // swipes run this listener too.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(getResources().getColor(R.color.bg_red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(getResources().getColor(R.color.font_text_body));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Only a valid non-zero pos moves the pager, because page 0 is already current: with 4
        // channels, pos 2 opens the third tab, while pos 4 or -1 leaves the first.
        if (pos > 0 && pos < adapter.getCount()) {
            viewpager.setCurrentItem(pos);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_f})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_f:
                // rl_f dials the number in the kefu_tel string resource; rl_s is hidden in
                // initViews, so it has no click case.
                PhoneUtils.getInstance().callPhone(context, getResources().getString(R.string.kefu_tel));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
}
