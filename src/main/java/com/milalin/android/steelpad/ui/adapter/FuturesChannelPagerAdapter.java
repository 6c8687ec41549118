/*
 * Serves one research page per futures channel, each built from that channel's URL, with the
 * channel name as tab title and a custom tab view. As a FragmentStatePagerAdapter it lets the
 * pager destroy fragments that scroll away and keep only their saved state. getItem is then called
 * again to recreate them when they come back into view.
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
import com.milalin.android.steelpad.ui.fragment.FuturesResearchChannelFragment;

import java.util.List;

public class FuturesChannelPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<FuturesEntity.Channels> channels;

    public FuturesChannelPagerAdapter(FragmentManager fm, Context context,List<FuturesEntity.Channels> channels) {
        super(fm);
        this.context = context;
        this.channels = channels;
    }

    // 返回对应页的fragment
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call, and the pager is what holds on to the instances.
        return FuturesResearchChannelFragment.newInstance(channels.get(position).getUrl());
    }

    // 页数
    @Override
    public int getCount() {
        // A null list gives zero pages rather than an exception.
        return channels != null?channels.size():0;
    }

    // 页标题
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    public View getTabView(int position) {
        // This uses the sub-tab layout. The first tab gets white text on the blue tab background
        // to show it as selected, and the other tabs keep the layout's defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_sub, null);;
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        tv.setText(getPageTitle(position));
        if(position == 0){
            // 默认第一个选中
            ((TextView) view.findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.white));
            view.findViewById(R.id.tv_tab).setBackgroundResource(R.drawable.bg_info_tab_blue);
        }

        return view;
    }

}
