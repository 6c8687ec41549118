/*
 * Binds the three views of one finance option row, the time and price texts and the root layout,
 * into a ViewHolder by resource id, and clears them again on unbind(). A missing or wrongly typed
 * view makes construction fail. unbind() works once only, because it nulls the stored target.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class FinanceTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FinanceTypeAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public FinanceTypeAdapter$ViewHolder_ViewBinding(FinanceTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The field named tvRoot is bound to a RelativeLayout; its background carries the checked or
    // unchecked style.
    target.tvRoot = Utils.findRequiredViewAsType(source, R.id.tv_root, "field 'tvRoot'", RelativeLayout.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    FinanceTypeAdapter.ViewHolder target = this.target;
    // A second unbind() finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPrice = null;
    target.tvRoot = null;
  }
}
