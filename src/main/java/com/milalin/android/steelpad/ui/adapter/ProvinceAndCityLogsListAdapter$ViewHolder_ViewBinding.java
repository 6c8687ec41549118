/*
 * Binds the holder's text field to the required label view in the row and sets it back to null on
 * unbind, which may run only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ProvinceAndCityLogsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProvinceAndCityLogsListAdapter.ViewHolder target;

  @UiThread
  public ProvinceAndCityLogsListAdapter$ViewHolder_ViewBinding(ProvinceAndCityLogsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The label is looked up by the same id the province and city list rows use.
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvLog'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProvinceAndCityLogsListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLog = null;
  }
}
