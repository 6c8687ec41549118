/*
 * Each page is a DateFragment that differs only by its mode argument, "1" for position 0 and "2"
 * otherwise. getTabView builds custom tab views, and the first one starts red.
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
import com.milalin.android.steelpad.ui.fragment.DateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed tabs, not expired and expired; the title order must match the fragment mapping in getItem().
 */
public class ExpiryPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private Context context;

    public ExpiryPagerAdapter(Context context,FragmentManager fm) {
        super(fm);
        this.context=context;
        titles = new ArrayList<>();
        titles.add("未过期");
        titles.add("已过期");
    }


    // page fragment
    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gets mode "2"; with two titles, only position 1 reaches that
        // branch.
        return position == 0 ? DateFragment.newInstance("1") : DateFragment.newInstance("2");
    }

    // page count
    @Override
    public int getCount() {
        // The page count follows the title list, which the constructor fixes at two entries.
        return titles.size();
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public View getTabView(int position) {
        // Each call inflates a fresh tab view without a parent.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
        ((TextView) inflate.findViewById(R.id.tv_tab)).setText(getPageTitle(position));
        if (position == 0) {
            ((TextView) inflate.findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.bg_red));
        }
        return inflate;
    }

}
