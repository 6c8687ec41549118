/*
 * Finds the RecyclerView with id ryc in the given root view and stores it in the fragment's ryc
 * field, and unbind nulls that field again.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ChooseTimeFragment_ViewBinding implements Unbinder {
  private ChooseTimeFragment target;

  @UiThread
  public ChooseTimeFragment_ViewBinding(ChooseTimeFragment target, View source) {
    this.target = target;

    target.ryc = Utils.findRequiredViewAsType(source, R.id.ryc, "field 'ryc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here makes any second unbind throw.
    this.target = null;

    target.ryc = null;
  }
}
