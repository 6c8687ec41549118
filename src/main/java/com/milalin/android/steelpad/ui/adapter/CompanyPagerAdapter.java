/*
 * Shows three fixed company pages in a tab pager. Positions 0 and 2 use the same fragment class
 * over the same members data, with modes "1" and "2". Position 1 shows the file page for the first
 * listed member. The titles are fixed in the constructor, and their order must match the branches
 * in getItem.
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
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.ui.fragment.CompanyFileFragement;
import com.milalin.android.steelpad.ui.fragment.YellowdetailCompanyFragment;

import java.util.ArrayList;
import java.util.List;

public class CompanyPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private MembersEntity members;
    private Context context;
    private String memberId;

    public CompanyPagerAdapter(Context context, FragmentManager fm, MembersEntity members, String memberId) {
        super(fm);
        this.members = members;
        this.context = context;
        this.memberId = memberId;
        // The size of this list also sets the page count, so adding a title needs a matching
        // branch in getItem.
        titles = new ArrayList<>();
        titles.add("公司简介");
        titles.add("公司档案");
        titles.add("联系方式");
    }


    // page fragment
    @Override
    public Fragment getItem(int position) {
        // Position 1 reads getMembers().get(0), so members must hold at least one member when that
        // page is created; any position past 1 gets the mode "2" page.
        return position == 0 ? YellowdetailCompanyFragment.newInstance("1", members) :
                position == 1 ? CompanyFileFragement.newInstance(members.getMembers().get(0).getMemberId(), memberId) :
                        YellowdetailCompanyFragment.newInstance("2", members);
    }

    // page count
    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public View getTabView(int position) {
        // Inflates the yellow tab layout without a parent; only position 0 is colored red, so the
        // first tab starts out highlighted.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_yellowtab, null);
        ((TextView) inflate.findViewById(R.id.tv_gqandyellowtab)).setText(getPageTitle(position));
        if (position == 0) {
            ((TextView) inflate.findViewById(R.id.tv_gqandyellowtab)).setTextColor(context.getResources().getColor(R.color.bg_red));
        }
        return inflate;
    }

}
