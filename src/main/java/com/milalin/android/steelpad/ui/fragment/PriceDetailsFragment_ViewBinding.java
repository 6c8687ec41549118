/*
 * Fills the five view fields of PriceDetailsFragment from its layout and sends taps on ll_price to
 * the fragment's onClick. The listener is a DebouncingOnClickListener, which ButterKnife uses to
 * ignore repeated clicks that arrive in quick succession. unbind clears the fields and removes
 * that listener.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

/**
 * PriceDetailsFragment绑定
 */

public class PriceDetailsFragment_ViewBinding implements Unbinder {
  private PriceDetailsFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View clickView;

  @UiThread
  public PriceDetailsFragment_ViewBinding(final PriceDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the field and the click listener refer to the
    // same ll_price view. The message names both, because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final target captured in the constructor, not this.target, so clearing the
        // field does not stop the listener by itself.
        target.onClick();
      }
    });
    target.breedName = Utils.findRequiredViewAsType(source, R.id.breed_name, "field 'breedName'", TextView.class);
    target.breedPrice = Utils.findRequiredViewAsType(source, R.id.breed_price, "field 'breedPrice'", TextView.class);
    target.priceChangeRange = Utils.findRequiredViewAsType(source, R.id.price_change_range, "field 'priceChangeRange'", TextView.class);
    target.priceChangePercent = Utils.findRequiredViewAsType(source, R.id.price_change_percent, "field 'priceChangePercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailsFragment target = this.target;
    // A second unbind throws here, before clickView is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPrice = null;
    target.breedName = null;
    target.breedPrice = null;
    target.priceChangeRange = null;
    target.priceChangePercent = null;

    // Removes the listener so the view no longer keeps a reference to the fragment through the
    // anonymous class that captured target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
