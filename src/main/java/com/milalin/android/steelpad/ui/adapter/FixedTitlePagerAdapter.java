/*
 * Serves a caller-supplied list of fragments to a ViewPager under two fixed titles, and builds
 * custom tab labels for them. The page count comes from the fragment list while the titles come
 * from TAB_TITLES, so the list is expected to hold exactly two fragments.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;

import java.util.ArrayList;

/**
 * 社区帖子列表的两个固定标签页：全部帖子、精华帖子(digest "1")
 */
public class FixedTitlePagerAdapter extends FragmentPagerAdapter {

    /**
     * getPageTitle indexes this array directly, so a third fragment in the list would throw
     * ArrayIndexOutOfBoundsException when its title is asked for.
     */
    private String[] TAB_TITLES = new String[]{"全部", "精华"};
    private Context context;
    private ArrayList<Fragment> fragments;

    public FixedTitlePagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    /**
     * 标签的自定义视图，第一个标签初始为选中的红色
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tab);
        textView.setText(getPageTitle(position));
        // Only the first tab is coloured here; the other tabs keep the text colour from the
        // layout.
        if (position == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.bg_red));
        }
        return view;
    }
}
