/*
 * Fills the three view fields of PointsExchangeFragment from the inflated layout and clears them
 * on unbind. The constructor looks up each id and casts it to the field's type. A missing view or
 * a wrong type fails with a message that names the field.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.floatview.StickyListHeadersListView;

/**
 * PointsExchangeFragment绑定
 */

public class PointsExchangeFragment_ViewBinding implements Unbinder {
  private PointsExchangeFragment target;

  @UiThread
  public PointsExchangeFragment_ViewBinding(PointsExchangeFragment target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.llNodatas = Utils.findRequiredViewAsType(source, R.id.ll_nodatas, "field 'llNodatas'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsExchangeFragment target = this.target;
    // target is cleared before the fields, so a second unbind is caught here. After unbind the
    // fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.llNodatas = null;
    target.lv = null;
  }
}
