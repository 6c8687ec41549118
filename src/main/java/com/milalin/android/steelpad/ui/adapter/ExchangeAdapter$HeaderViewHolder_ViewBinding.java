/*
 * Binds and clears the single title view of an ExchangeAdapter header holder. The constructor
 * finds the view by id in the header row. The unbind method nulls it together with the held
 * target, so the binding can be cleared only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ExchangeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ExchangeAdapter.HeaderViewHolder target;
  
  @UiThread
  public ExchangeAdapter$HeaderViewHolder_ViewBinding(ExchangeAdapter.HeaderViewHolder target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    ExchangeAdapter.HeaderViewHolder headerViewHolder = this.target;
    // A second call finds no target and throws.
    if (headerViewHolder != null) {
      this.target = null;
      headerViewHolder.tvTitle = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
