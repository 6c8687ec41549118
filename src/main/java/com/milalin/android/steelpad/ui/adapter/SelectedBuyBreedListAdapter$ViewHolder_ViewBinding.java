/*
 * Connects a SelectedBuyBreedListAdapter.ViewHolder to its row. The constructor finds the name,
 * time, price and delete views by id and stores them in the holder, and unbind sets them back to
 * null. Unbind may run only once after construction.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class SelectedBuyBreedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedBuyBreedListAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public SelectedBuyBreedListAdapter$ViewHolder_ViewBinding(SelectedBuyBreedListAdapter.ViewHolder target, View view) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The delete area is looked up as a plain View with no cast, matching the holder field's type,
    // and a missing id still throws.
    target.rlDel = Utils.findRequiredView(view, R.id.rl_del, "field 'rlDel'");
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    SelectedBuyBreedListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.rlDel = null;
  }
}
