/*
 * Binds the root, name and points views of an ExchangeAdapter row holder from its row view.
 * Binding fails if any id is missing or has the wrong type. The unbind method nulls the three
 * fields and the target, and a second unbind throws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ExchangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeAdapter.ViewHolder target;
  
  @UiThread
  public ExchangeAdapter$ViewHolder_ViewBinding(ExchangeAdapter.ViewHolder target, View source) {
    this.target = target;
    // rlRoot is the view that ExchangeAdapter gives a click listener on every getView.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    ExchangeAdapter.ViewHolder viewHolder = this.target;
    if (viewHolder != null) {
      this.target = null;
      viewHolder.rlRoot = null;
      viewHolder.tvName = null;
      viewHolder.tvPoints = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
