/*
 * Finds the filter label by id in a filter row and stores it in the row holder, then nulls it on
 * unbind. A missing or wrongly typed view makes construction throw. Unbinding twice throws,
 * because the first call clears the target.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class PriceFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceFilterAdapter.ViewHolder target;

  @UiThread
  public PriceFilterAdapter$ViewHolder_ViewBinding(PriceFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
  }
}
