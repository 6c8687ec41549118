/*
 * Binds the lv list view of FavoritesPricefragemengt when its view is created and clears it on
 * unbind, so the fragment's null check on lv skips view work afterwards.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class FavoritesPricefragemengt_ViewBinding implements Unbinder {
  private FavoritesPricefragemengt target;

  @UiThread
  public FavoritesPricefragemengt_ViewBinding(FavoritesPricefragemengt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.lv is missing from the layout or is not an XListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesPricefragemengt target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
