package com.milalin.android.steelpad.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.milalin.android.steelpad.ui.fragment.bottomtab.MainFragment;
import com.milalin.android.steelpad.ui.fragment.bottomtab.ReportTalkFragment;

import java.util.List;

/**
 * Fragment pager whose fragments list can be swapped at runtime.
 */
public class ListFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    /**
     * Replaces the list and notifies the pager, which then asks getItemPosition for each existing page.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public ListFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    // page fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // only MainFragment and ReportTalkFragment keep their position; -2 marks every other page as gone
    @Override
    public int getItemPosition(Object object) {
        // Classes are compared by name, so subclasses of these two fragments are still recreated.
        if (object.getClass().getName().equals(MainFragment.class.getName())||
                object.getClass().getName().equals(ReportTalkFragment.class.getName())) {
            return super.getItemPosition(object);
        }
        // -2 is the pager's POSITION_NONE, so every other fragment is destroyed and rebuilt after
        // setFragments.
        return -2;
    }

    // page count
    @Override
    public int getCount() {
        return fragments.size();
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        // No titles; the tabs for this pager are not built from page titles.
        return null;
    }
}
