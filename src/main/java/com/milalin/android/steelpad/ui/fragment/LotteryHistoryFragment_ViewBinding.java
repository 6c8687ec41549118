/*
 * Binds the four views the lottery history fragment displays, namely the refresh layout, the
 * no-data panel, the prompt text and the sticky-header list, into its fields, and clears them
 * again in unbind.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.floatview.StickyListHeadersListView;

public class LotteryHistoryFragment_ViewBinding implements Unbinder {
  private LotteryHistoryFragment target;

  @UiThread
  public LotteryHistoryFragment_ViewBinding(LotteryHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout mismatch shows up as soon as the binding is created.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.llNodatas = Utils.findRequiredViewAsType(source, R.id.ll_nodatas, "field 'llNodatas'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryHistoryFragment target = this.target;
    // A second unbind throws, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.llNodatas = null;
    target.tvPrompt = null;
    target.lv = null;
  }
}
