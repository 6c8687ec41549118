/*
 * A fixed two-page pager that pairs a supply-and-demand page for the given uuid with a
 * yellow-pages page, plus a tab view for each. The titles and fragments lists are filled in
 * parallel in the constructor. Index 0 is 供求 with GqPublicFragment and index 1 is 黄页 with
 * YellowpagePublicFragment. getCount reads titles while getItem reads fragments, so the two lists
 * must stay the same length.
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
import com.milalin.android.steelpad.ui.fragment.GqPublicFragment;
import com.milalin.android.steelpad.ui.fragment.YellowpagePublicFragment;

import java.util.ArrayList;
import java.util.List;

public class GqPublicPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<String> titles;
    private List<Fragment> fragments;
    private String uuid;

    public GqPublicPagerAdapter(FragmentManager fm, Context context,String uuid) {
        super(fm);
        this.context = context;
        this.uuid = uuid;
        titles = new ArrayList<>();
        titles.add("供求");
        titles.add("黄页");
        // Both fragments are created once here, and getItem hands back these same instances on
        // every call.
        fragments = new ArrayList<>();
        fragments.add(GqPublicFragment.newInstance(uuid));
        fragments.add(YellowpagePublicFragment.newInstance());
    }

    // 返回对应页的fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 页数
    @Override
    public int getCount() {
        // This is always 2, since the constructor adds exactly two titles.
        return titles.size();
    }

    // 页标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_gqandyellowtab, null);;
        TextView tv = (TextView) view.findViewById(R.id.tv_gqandyellowtab);
        tv.setText(getPageTitle(position));
        // This looks up the same TextView as tv a second time.
        TextView view1= (TextView) view.findViewById(R.id.tv_gqandyellowtab);
        // Every tab gets an explicit colour here: the title colour for the first tab and white for
        // all others.
        if( position== 0){
            // 默认第一个选中
            view1.setTextColor(context.getResources().getColor(R.color.font_text_title));
        } else {
            view1.setTextColor(context.getResources().getColor(R.color.white));
        }

        return view;
    }
}
