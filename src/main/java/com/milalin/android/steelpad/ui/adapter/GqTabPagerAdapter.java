/*
 * A pager for one supply-and-demand item. It has a 求购 page (GqRightFragment at index 0) and a 供应
 * page (GqLeftFragment at index 1), both built from gqId and gqName. An optional third web page is
 * added when a URL is given. Titles and fragments are appended in lockstep so that index i of each
 * list describes the same page. getCount reads only titles, so it depends on that pairing holding.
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
import com.milalin.android.steelpad.ui.fragment.GqLeftFragment;
import com.milalin.android.steelpad.ui.fragment.GqRightFragment;
import com.milalin.android.steelpad.ui.fragment.WebViewFragment;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GqTabPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<String> titles;
    private List<Fragment> fragments;
    private String gqId,gqName,webUrl;

    public GqTabPagerAdapter(FragmentManager fm, Context context,String gqId,String gqName,String webUrl) {
        super(fm);
        this.context = context;
        this.gqId = gqId;
        this.gqName = gqName;
        this.webUrl = webUrl;
        titles = new ArrayList<>();
        titles.add("求购");
        titles.add("供应");
        fragments = new ArrayList<>();
        fragments.add(GqRightFragment.newInstance(gqId,gqName));
        fragments.add(GqLeftFragment.newInstance(gqId,gqName));
        // When StringUtils.isEmpty judges the URL empty, the pager has 2 pages. Otherwise it has
        // 3, and the third tab is titled 示例商城 and shows the URL in a web view.
        if(!StringUtils.isEmpty(webUrl)){// 网址是否为空，判空是否添加
            titles.add("示例商城");
            fragments.add(WebViewFragment.newInstanceByUrl(webUrl));
        }
    }

    // 返回对应页的fragment
    @Override
    public Fragment getItem(int position) {
        // This returns the instances created in the constructor, so getItem never builds new
        // fragments.
        return fragments.get(position);
    }

    // 页数
    @Override
    public int getCount() {
        return titles.size();
    }

    // 页标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public View getTabView(int position) {
        // Only the first tab is drawn in red. The other tabs keep the colour the layout gives
        // them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);;
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        tv.setText(getPageTitle(position));
        if(position == 0){
            // 默认第一个选中
            ((TextView) view.findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.bg_red));
        }

        return view;
    }


}
