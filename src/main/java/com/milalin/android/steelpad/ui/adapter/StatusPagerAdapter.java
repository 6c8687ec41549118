/*
 * Supplies four list pages, one per review status, pairing each tab title with the status string
 * at the same index and passing that string to MyGqListFragment. As a FragmentStatePagerAdapter,
 * it can destroy off-screen page fragments and restore their saved state when the pages come back.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.MyGqListFragment;

public class StatusPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private String[] tabTitles = {"已通过", "待审核", "未通过", "收藏"};
    /**
     * This must match tabTitles in length and order: position 1 shows "待审核" and loads status "0".
     */
    private String[] statusValues = {"1", "0", "2", "-1"};
    private Context context;

    public StatusPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return MyGqListFragment.newInstance(statusValues[position]);
    }

    @Override
    public int getCount() {
        // The count comes from tabTitles, so a title without a matching statusValues entry would
        // make getItem throw ArrayIndexOutOfBoundsException.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public View createTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
        ((TextView) view.findViewById(R.id.tv_tab)).setText(getPageTitle(position));
        // Only position 0 gets the bg_red text color; the other tabs keep the layout's default
        // color.
        if (position == 0) {
            ((TextView) view.findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.bg_red));
        }
        return view;
    }
}
