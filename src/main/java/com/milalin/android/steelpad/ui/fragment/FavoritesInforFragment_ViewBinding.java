/*
 * Binds the lv list view of FavoritesInforFragment when its view is created and clears it on
 * unbind, which is what makes the fragment's null check on lv meaningful after teardown.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class FavoritesInforFragment_ViewBinding implements Unbinder {
  private FavoritesInforFragment target;

  @UiThread
  public FavoritesInforFragment_ViewBinding(FavoritesInforFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no R.id.lv or that view is not an XListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesInforFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
