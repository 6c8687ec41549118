/*
 * Connects a MainCustomAdapter.ViewHolder to its layout. The constructor finds tv_tab as an
 * AppCompatTextView for tvTab, and unbind clears it and the stored holder.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class MainCustomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainCustomAdapter.ViewHolder target;

  /**
   * Call on the UI thread. If tv_tab is missing, the lookup fails and names the quoted field.
   */
  @android.support.annotation.UiThread
  public MainCustomAdapter$ViewHolder_ViewBinding(MainCustomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", AppCompatTextView.class);
  }

  /**
   * After the first unbind, target is null and any further call throws.
   */
  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    MainCustomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab = null;
  }
}
