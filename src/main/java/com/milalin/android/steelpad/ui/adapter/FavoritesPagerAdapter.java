/*
 * Supplies the five fixed pages of the favorites screen to a ViewPager. getItem maps positions 0
 * to 3 to their own fragments and sends every other position to the yellow-page fragment. getCount
 * and getPageTitle both read the titles array, so its length decides how many pages exist.
 * getTabView builds a custom tab label from the same titles and colours only position 0 as
 * selected, so whoever switches tabs must recolour the labels.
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
import com.milalin.android.steelpad.ui.fragment.FavoriteReportFragment;
import com.milalin.android.steelpad.ui.fragment.FavoritesCollectFragment;
import com.milalin.android.steelpad.ui.fragment.FavoritesInforFragment;
import com.milalin.android.steelpad.ui.fragment.FavoritesPricefragemengt;
import com.milalin.android.steelpad.ui.fragment.FavoritesYellowpageFragent;

/**
 * 收藏夹的五页：资讯、报告、汇总、价格、黄页
 */
public class FavoritesPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to inflate tab views and read colour resources, so it must stay usable for as long
     * as tabs are built.
     */
    private Context context;
    /**
     * The order must match the switch in getItem; a sixth title without a matching case would show
     * the yellow-page fragment under the new title.
     */
    private String[] titles = {"资讯", "报告", "汇总", "价格", "黄页"};

    public FavoritesPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FavoritesInforFragment.loadDataOnce();
            case 1:
                return FavoriteReportFragment.loadDataOnce();
            case 2:
                return FavoritesCollectFragment.loadDataOnce();
            case 3:
                return FavoritesPricefragemengt.loadDataOnce();
            // Position 4 lands here, and so would any position past the end of the titles array.
            default:
                return FavoritesYellowpageFragent.loadDataOnce();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * 标签视图，默认选中第一个
     */
    public View getTabView(int position) {
        // Inflated with a null parent, so the layout parameters on the root of the tab layout are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_gqandyellowtab, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_gqandyellowtab);
        tv.setText(getPageTitle(position));
        if (position == 0) {
            tv.setTextColor(context.getResources().getColor(R.color.bg_red));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.font_text_body));
        }
        return view;
    }
}
