/*
 * Wires a GqFilterCityListAdapter.ViewHolder to its row. The constructor finds the required
 * tv_city TextView under the source view and stores it in the holder, and unbind later drops that
 * reference.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.milalin.android.steelpad.R;

public class GqFilterCityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GqFilterCityListAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public GqFilterCityListAdapter$ViewHolder_ViewBinding(GqFilterCityListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @android.support.annotation.CallSuper
  @Override
  public void unbind() {
    GqFilterCityListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
  }
}
