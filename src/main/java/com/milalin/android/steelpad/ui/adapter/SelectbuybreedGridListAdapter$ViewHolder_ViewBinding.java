/*
 * Binds the name, price, checkbox and root layout views of a SelectbuybreedGridListAdapter grid
 * cell into its ViewHolder and clears them on unbind. unbind nulls the holder reference first, so
 * calling it twice throws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class SelectbuybreedGridListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectbuybreedGridListAdapter.ViewHolder target;

  @UiThread
  public SelectbuybreedGridListAdapter$ViewHolder_ViewBinding(SelectbuybreedGridListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Lookups throw if an id is missing or the view is of another class. lnRoot must be a
    // RelativeLayout and checkbox an AppCompatCheckBox.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectbuybreedGridListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.checkbox = null;
    target.lnRoot = null;
  }
}
