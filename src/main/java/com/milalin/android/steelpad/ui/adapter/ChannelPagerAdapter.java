/*
 * Supplies one fragment page per sub-channel for a ViewPager, choosing the fragment kind from each
 * channel's type string and using the channel name as the tab title. The channel list, section id
 * and category id are set once in the constructor and read by getItem, getPageTitle and
 * createTabView. createTabView inflates a custom tab view and gives only position 0 white text on
 * a blue background, so a tab strip built from it starts with the first tab styled differently
 * from the rest.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ChannelsBean;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.fragment.TestFragment;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListFragment;
import com.milalin.android.steelpad.ui.fragment.article.HuizongListFragment;

import java.util.List;

/**
 * 描述：子频道viewpager adapter
 */
public class ChannelPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private Context context;
    private List<ChannelsBean> channels;
    private String sectionId;
    private String categoryId;

    public ChannelPagerAdapter(FragmentManager fm, Context context, List<ChannelsBean> channels, String sectionId, String categoryId) {
        super(fm);
        this.context = context;
        this.channels = channels;
        this.sectionId = sectionId;
        this.categoryId = categoryId;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment;
        // The switch is on a String, so a null type throws NullPointerException; any type other
        // than "0" or "11" falls to the default branch and gets a TestFragment.
        switch (channels.get(position).getType()) {
            case "0": // 新闻资讯
                baseFragment = ArticleListFragment.newInstanceWithParent(sectionId, categoryId, channels.get(position).getType(), channels.get(position).getId(), channels.get(position).getName(), true);
                break;
            case "11":
                // The same channel id fills both of the first two arguments, unlike type "0",
                // which receives the adapter's sectionId and categoryId.
                baseFragment = HuizongListFragment.newInstance(channels.get(position).getId(), channels.get(position).getId(), channels.get(position).getType());
                break;
            default:
                baseFragment = TestFragment.loadDataOnce();
                break;
        }
        return baseFragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages; getItem and getPageTitle index the list directly and
        // assume position is inside that count.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    public View createTabView(int position) {
        // Inflated with a null parent, so the inflater does not apply layout params from the tab
        // layout's root.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_sub, null);
        ((TextView) view.findViewById(R.id.tv_tab)).setText(getPageTitle(position));
        // Only position 0 gets white text and the blue background; every other tab keeps the
        // layout's default look.
        if (position == 0) {
            ((TextView) view.findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.white));
            view.findViewById(R.id.tv_tab).setBackgroundResource(R.drawable.bg_info_tab_blue);
        }
        return view;
    }
}
