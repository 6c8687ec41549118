/*
 * Hosts the supply-and-demand and yellow-page tabs, and lets Back first close an open filter on
 * one of them. Pages announce their filter state with EBgqAndYellowisopenEntity, which sets
 * filterOpened. onBackPressed then either posts EBgqAndYellowEntity to close the filter or leaves
 * the activity. The title-bar back button goes through the same onBackPressed path.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBgqAndYellowEntity;
import com.milalin.android.steelpad.bean.EBE.EBgqAndYellowisopenEntity;
import com.milalin.android.steelpad.ui.adapter.GqPublicPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 供求与黄页：两个标签页(供求、黄页)。
 * 某页打开筛选时发出EBgqAndYellowisopenEntity；此时按返回键先发出EBgqAndYellowEntity关闭筛选，再按才退出。
 */
public class GqAndYellowpageActivity extends BaseActivity {

    private TabLayout tablayout;
    private ViewPager vp;
    private GqPublicPagerAdapter pagerAdapter;
    private String gySupplyUrl = "";
    /**
     * True while a page reports its filter open; only the event handler and onBackPressed change
     * it.
     */
    private boolean filterOpened = false;

    @Override
    protected void readArguments(Bundle extras) {
        gySupplyUrl = extras.getString("gySupplyUrl", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gqandyellowpage;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Asks the base class for EventBus binding; without registration, onFilterOpened never
        // receives events.
        return true;
    }

    @Override
    protected void initViews() {
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        vp = (ViewPager) findViewById(R.id.vp);
        // gySupplyUrl from the extras is handed to the adapter unchanged.
        pagerAdapter = new GqPublicPagerAdapter(getSupportFragmentManager(), context, gySupplyUrl);
        vp.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(vp);
        // 自定义标签要在setupWithViewPager之后设置
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }
        // The selected tab's tv_gqandyellowtab label turns title colour, and the tab being left
        // turns white.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_gqandyellowtab)).setTextColor(getResources().getColor(R.color.font_text_title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_gqandyellowtab)).setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * With no thread mode given, EventBus calls this on the poster's thread.
     */
    @Subscribe
    public void onFilterOpened(EBgqAndYellowisopenEntity event) {
        filterOpened = event.isOpen();
    }

    @Override
    public void onBackPressed() {
        // The first Back after a filter opens only posts a close event and clears the flag, so a
        // second Back exits even if no page replies.
        if (filterOpened) {
            filterOpened = false;
            EventBus.getDefault().post(new EBgqAndYellowEntity(true));
        } else {
            super.onBackPressed();
        }
    }
}
