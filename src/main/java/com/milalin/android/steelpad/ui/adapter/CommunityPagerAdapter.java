/*
 * Supplies the three community tab pages to a view pager. getItem picks a fragment by index,
 * getCount and getPageTitle both read the shared title array, and createTabView builds a custom
 * tab view for a given index that shows that title and colours index 0 red.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.CommunityBbsPageFragment;
import com.milalin.android.steelpad.ui.fragment.CommunityFavoriteFragment;
import com.milalin.android.steelpad.ui.fragment.CommunityReplyPageFragment;

/**
 * 钢社适配器
 */

public class CommunityPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * The tab order here must match the fragment order in getItem(): index 0 posts, 1 replies, 2
     * favorites; getCount() takes the page count from this array's length.
     */
    private String[] TAB_TITLES = new String[]{"帖子", "回帖", "收藏"};
    /**
     * Used only by createTabView to inflate tab layouts and look up the red colour, so it must be
     * non-null before any tab view is built.
     */
    private Context context;

    public CommunityPagerAdapter(android.support.v4.app.FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Only 0 and 1 are tested; every other position, including 2, falls through to the
        // favorites fragment.
        if (position == 0) {
            return CommunityBbsPageFragment.loadDataOnce();

        } else if (position == 1) {
            return CommunityReplyPageFragment.loadDataOnce();
        } else {

            return CommunityFavoriteFragment.loadDataOnce();
        }
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    public View createTabView(int position) {
        // Inflated with no parent, so the tab view is detached until the caller adds it to a tab.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tab);
        textView.setText(getPageTitle(position));
        // Only the first tab is recoloured; the other tabs keep the text colour set in the tab
        // layout.
        if (position == 0) {
            ((TextView) view.findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.bg_red));
        }
        return view;
    }
}
