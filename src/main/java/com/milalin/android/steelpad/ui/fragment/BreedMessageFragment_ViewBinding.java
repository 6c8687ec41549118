/*
 * Finds the XListView with id lv in the source view and assigns it to the fragment's lv field on
 * construction; unbind clears that field and the stored target.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class BreedMessageFragment_ViewBinding implements Unbinder {
  private BreedMessageFragment target;

  @UiThread
  public BreedMessageFragment_ViewBinding(BreedMessageFragment target, View source) {
    this.target = target;

    // Throws when no view with that id and type exists.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreedMessageFragment target = this.target;
    // A second unbind throws, as the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
