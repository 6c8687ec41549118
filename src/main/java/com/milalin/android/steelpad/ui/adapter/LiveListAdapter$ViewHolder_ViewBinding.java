/*
 * Connects a LiveListAdapter.ViewHolder to its layout by filling tvHour, tvTitle and divider from
 * the view, and clears them and the stored holder on unbind.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class LiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.ViewHolder target;

  /**
   * Call on the UI thread. divider is looked up as a plain View, so unlike the two TextViews it is
   * not cast to a narrower type.
   */
  @android.support.annotation.UiThread
  public LiveListAdapter$ViewHolder_ViewBinding(LiveListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  /**
   * Clearing target before the fields makes any later unbind throw IllegalStateException.
   */
  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    LiveListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHour = null;
    target.tvTitle = null;
    target.divider = null;
  }
}
