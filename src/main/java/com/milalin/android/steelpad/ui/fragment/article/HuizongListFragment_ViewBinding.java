/*
 * Binds the fragment's XListView by ID into its lv field and clears it again on unbind.
 */
package com.milalin.android.steelpad.ui.fragment.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class HuizongListFragment_ViewBinding implements Unbinder {
  private HuizongListFragment target;

  @UiThread
  public HuizongListFragment_ViewBinding(HuizongListFragment target, View source) {
    this.target = target;

    // Fails, quoting the field name, when the view is absent or is not an XListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuizongListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
