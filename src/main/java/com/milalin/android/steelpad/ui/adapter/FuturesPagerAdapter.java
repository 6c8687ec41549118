/*
 * Turns a list of futures channels into ViewPager pages. getItem picks the fragment type for each
 * position: the first channel always gets the market page, a later channel with a url gets a web
 * page on that url, and one without a url gets the research list. As a FragmentStatePagerAdapter
 * it may destroy pages that are off screen and create them again through getItem. Tab labels use
 * the channel names, with only the first label starting out red.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.FuturesEntity;
import com.milalin.android.steelpad.ui.fragment.FuturesMarketFragment;
import com.milalin.android.steelpad.ui.fragment.FuturesResearchChannelFragment;
import com.milalin.android.steelpad.ui.fragment.FuturesResearchFragment;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 期货频道页：第一个频道是交易所行情，其余频道有网址的显示网页，没有网址的是期货研究
 */
public class FuturesPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * Held by reference, not copied. getCount treats null as zero pages, but getItem and
     * getPageTitle assume a non-null list.
     */
    private List<FuturesEntity.Channels> channels;

    public FuturesPagerAdapter(Context context, List<FuturesEntity.Channels> channels, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        FuturesEntity.Channels channel = channels.get(position);
        // Position 0 gets the market page whatever its url is, and receives the channel id.
        if (position == 0) {
            return FuturesMarketFragment.newInstance(channel.getId());
        }
        if (!StringUtils.isEmpty(channel.getUrl())) {
            return FuturesResearchChannelFragment.newInstance(channel.getUrl());
        }
        // Every later channel with an empty url gets a research page built without any channel
        // data, so these pages cannot tell the channels apart.
        return FuturesResearchFragment.loadDataOnce();
    }

    @Override
    public int getCount() {
        return channels != null ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    /** 频道标签，第一个默认选中 */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        tv.setText(getPageTitle(position));
        // Colour is set in both cases: red for the initially selected first tab, body text colour
        // for the rest.
        tv.setTextColor(context.getResources().getColor(position == 0 ? R.color.bg_red : R.color.font_text_body));
        return view;
    }
}
