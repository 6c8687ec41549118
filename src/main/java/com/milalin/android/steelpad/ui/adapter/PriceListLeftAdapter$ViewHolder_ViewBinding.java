/*
 * Binds the two view fields of a price-list left row holder to required views found in the given
 * row view, and sets them back to null in unbind. The constructor fills the fields; unbind empties
 * them, and it may run only once.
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

public class PriceListLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceListLeftAdapter.ViewHolder target;

  @UiThread
  public PriceListLeftAdapter$ViewHolder_ViewBinding(PriceListLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSeller = Utils.findRequiredViewAsType(source, R.id.iv_seller, "field 'ivSeller'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PriceListLeftAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSeller = null;
  }
}
