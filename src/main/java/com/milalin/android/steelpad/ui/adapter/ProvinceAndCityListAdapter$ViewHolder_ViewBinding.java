/*
 * Binds the holder's label and arrow fields to required views in the row and sets them back to
 * null on unbind, which may run only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ProvinceAndCityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProvinceAndCityListAdapter.ViewHolder target;

  @UiThread
  public ProvinceAndCityListAdapter$ViewHolder_ViewBinding(ProvinceAndCityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProvinceAndCityListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreed = null;
    target.ivArrow = null;
  }
}
