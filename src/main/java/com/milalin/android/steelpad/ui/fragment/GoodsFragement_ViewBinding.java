/*
 * Binds the fragment's list field to the XListView found by id in the inflated layout; unbind sets
 * it back to null and throws if called a second time.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class GoodsFragement_ViewBinding implements Unbinder {
  private GoodsFragement target;

  @UiThread
  public GoodsFragement_ViewBinding(GoodsFragement target, View source) {
    this.target = target;

    // Throws an exception if the id is absent or the view is not an XListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
