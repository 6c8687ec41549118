/*
 * Binds the holder's single container field to a required view in the row and sets it back to null
 * on unbind, which may run only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class PriceListRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceListRightAdapter.ViewHolder target;

  @UiThread
  public PriceListRightAdapter$ViewHolder_ViewBinding(PriceListRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout.
    target.lnChild = Utils.findRequiredViewAsType(source, R.id.ln_child, "field 'lnChild'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PriceListRightAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnChild = null;
  }
}
