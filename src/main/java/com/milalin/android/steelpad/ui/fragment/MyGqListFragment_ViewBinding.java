/*
 * Binds the view with id lv into MyGqListFragment's mLv field when the view is created and clears
 * it in unbind. A second unbind throws IllegalStateException because the target has already been
 * cleared.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class MyGqListFragment_ViewBinding implements Unbinder {
  private MyGqListFragment target;

  @UiThread
  public MyGqListFragment_ViewBinding(MyGqListFragment target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGqListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
