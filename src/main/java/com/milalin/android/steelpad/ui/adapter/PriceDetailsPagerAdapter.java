/*
 * Makes a pager that appears endless by reporting Integer.MAX_VALUE pages and mapping each
 * position back onto the list of price indexes.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.milalin.android.steelpad.bean.PriceIndexBean;
import com.milalin.android.steelpad.ui.fragment.PriceDetailsFragment;

import java.util.List;

public class PriceDetailsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

  private FragmentManager fragmentManager;
  private List<PriceIndexBean> indexes;

  public PriceDetailsPagerAdapter(FragmentManager fragmentManager, List<PriceIndexBean> indexes) {
    super(fragmentManager);
    this.fragmentManager = fragmentManager;
    this.indexes = indexes;
  }

  @Override public int getCount() {
    return Integer.MAX_VALUE;
  }

  @Override public Fragment getItem(int position) {
    // Example: with 3 indexes, position 7 gives 7 % 3 = 1, the second index. The list must not be
    // empty, or the modulo divides by zero.
    return PriceDetailsFragment.newInstance(indexes.get(position % indexes.size()));
  }
}
