/*
 * Connects FuturesHangqingFragment's view fields to an inflated layout and releases them again.
 * The constructor looks up each required id in source and casts it to the field's type, so a
 * missing or wrongly typed view fails at bind time rather than at first use. unbind nulls every
 * field, which is why the fragment checks lv for null before touching it.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class FuturesHangqingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FuturesHangqingFragment target;

  @UiThread
  public FuturesHangqingFragment_ViewBinding(FuturesHangqingFragment target, View source) {
    this.target = target;

    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvRaise1 = Utils.findRequiredViewAsType(source, R.id.tv_raise1, "field 'tvRaise1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvRaise2 = Utils.findRequiredViewAsType(source, R.id.tv_raise2, "field 'tvRaise2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.tvRaise3 = Utils.findRequiredViewAsType(source, R.id.tv_raise3, "field 'tvRaise3'", TextView.class);
    // The pull-refresh list; the fragment attaches its adapter and listeners to it in initViews.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuturesHangqingFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName1 = null;
    target.tvPrice1 = null;
    target.tvRaise1 = null;
    target.tvName2 = null;
    target.tvPrice2 = null;
    target.tvRaise2 = null;
    target.tvName3 = null;
    target.tvPrice3 = null;
    target.tvRaise3 = null;
    target.lv = null;
    target.llLoading = null;
  }
}
