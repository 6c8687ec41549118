/*
 * A single-page pager whose only fragment is a PriceFragment built from the stored PriceEntity
 * with the argument "breed".
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.ui.fragment.price.PriceFragment;

public class PriceTabAdapter extends android.support.v4.app.FragmentPagerAdapter {

  private Context context;

  private PriceEntity price;

  public PriceTabAdapter(FragmentManager fragmentManager, Context context, PriceEntity price) {
    super(fragmentManager);
    this.context = context;
    this.price = price;
  }

  @Override public android.support.v4.app.Fragment getItem(int position) {
    // The position is ignored; getCount returns 1, so only position 0 is ever requested.
    return PriceFragment.newInstance(price, "breed");
  }

  @Override public int getCount() {
    return 1;
  }
}
