/*
 * Fills the note text view and scroll view fields of PriceDetailDescriptionFragment from its
 * layout, and clears them on unbind. Each lookup fails with a message naming the field if the view
 * is missing or has the wrong type.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

/**
 * PriceDetailDescriptionFragment绑定
 */

public class PriceDetailDescriptionFragment_ViewBinding implements Unbinder {
  private PriceDetailDescriptionFragment target;

  @UiThread
  public PriceDetailDescriptionFragment_ViewBinding(PriceDetailDescriptionFragment target,
      View source) {
    this.target = target;

    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.scLoading = Utils.findRequiredViewAsType(source, R.id.sc_loading, "field 'scLoading'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailDescriptionFragment target = this.target;
    // The first unbind clears target, so any later call throws instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNote = null;
    target.scLoading = null;
  }
}
