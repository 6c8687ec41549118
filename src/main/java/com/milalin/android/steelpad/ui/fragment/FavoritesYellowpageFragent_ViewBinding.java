/*
 * Binds the lv list view of FavoritesYellowpageFragent when its view is created and clears it on
 * unbind, after which the fragment's null checks on lv skip view work.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class FavoritesYellowpageFragent_ViewBinding implements Unbinder {
  private FavoritesYellowpageFragent target;

  @UiThread
  public FavoritesYellowpageFragent_ViewBinding(FavoritesYellowpageFragent target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks R.id.lv or that view is not an XListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesYellowpageFragent target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
