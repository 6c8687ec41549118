/*
 * Backs a two-tab pager with fragments handed in by the caller, and builds yellow-style tab views
 * whose titles come from a fixed list of two labels.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;

import java.util.ArrayList;
import java.util.List;

public class ProductTabAdapter extends android.support.v4.app.FragmentPagerAdapter {

  private Context context;

  private List<String> titles;
  private String firstTag = "";
  private String secondTag = "";
  private String thirdTag = "";
  private List<Fragment> fragments;

  /**
   * The fragments list is used by reference and indexed by page position, so it must hold at least
   * as many entries as there are titles.
   */
  public ProductTabAdapter(List<Fragment> fragments, Context context, FragmentManager fragmentManager,
      String firstTag, String secondTag, String thirdTag) {
    super(fragmentManager);
    this.context = context;
    this.firstTag = firstTag;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
    this.fragments = fragments;
    titles = new ArrayList<>();
    titles.add("价格说明");
    titles.add("推荐商户");
  }

  @Override public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override public int getCount() {
    // The count follows the two titles, not the size of the fragments list.
    return titles.size();
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles != null ? titles.get(position) : null;
  }

  public View createTabView(int position) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_yellowtab, null);
    ((TextView) view.findViewById(R.id.tv_gqandyellowtab)).setText(getPageTitle(position));
    // Only the first tab's title is drawn red when the tab is created.
    if (position == 0) {
      ((TextView) view.findViewById(R.id.tv_gqandyellowtab)).setTextColor(
          context.getResources().getColor(R.color.bg_red));
    }
    return view;
  }
}
