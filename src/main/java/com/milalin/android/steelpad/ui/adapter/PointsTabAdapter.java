/*
 * Provides a two-page pager for points records and builds the matching tab views. The page count
 * and the titles both come from the fixed titles array.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.LotteryHistoryFragment;
import com.milalin.android.steelpad.ui.fragment.PointsExchangeFragment;

public class PointsTabAdapter extends android.support.v4.app.FragmentPagerAdapter {
  private String[] titles = { "兑换记录", "积分明细" };
  private Context context;

  public PointsTabAdapter(FragmentManager fragmentManager, Context context) {
    super(fragmentManager);
    this.context = context;
  }

  @Override public Fragment getItem(int position) {
    // Position 0 maps to PointsExchangeFragment and any other position to LotteryHistoryFragment,
    // each obtained through its loadDataOnce factory.
    return position == 0 ? PointsExchangeFragment.loadDataOnce()
        : LotteryHistoryFragment.loadDataOnce();
  }

  @Override public int getCount() {
    return titles.length;
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles[position];
  }

  public View createTabView(int position) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
    ((TextView) view.findViewById(R.id.tv_tab)).setText(getPageTitle(position));
    // Only the first tab's title is drawn red when the tab is created.
    if (position == 0) {
      ((TextView) view.findViewById(R.id.tv_tab)).setTextColor(
          context.getResources().getColor(R.color.bg_red));
    }
    return view;
  }
}
