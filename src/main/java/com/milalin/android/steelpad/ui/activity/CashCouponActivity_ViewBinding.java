/*
 * Connects `CashCouponActivity`'s annotated fields to views looked up by id under a source view.
 * Clicks on the back row, the phone row, the instructions text and the invoice text are routed to
 * `target.onClick` through debouncing listeners. `unbind` undoes all of it and may run only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class CashCouponActivity_ViewBinding implements Unbinder {
  /**
   * Kept so `unbind` can null the activity's fields; it is set to null there to mark the bindings
   * as cleared.
   */
  private CashCouponActivity target;

  /**
   * The four clickable views are kept here so `unbind` can detach their listeners after the
   * target's fields are already null.
   */
  private View rlBackView;

  private View shuomingView;

  private View rlFView;

  private View tvKaifapiaoView;

  @UiThread
  public CashCouponActivity_ViewBinding(CashCouponActivity target) {
    // With no source given, the lookup runs over the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashCouponActivity_ViewBinding(final CashCouponActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout. The text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being taken, so one tap does not run `onClick` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Finds the view and checks its class in one step, for fields that have no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.llChuwai = Utils.findRequiredViewAsType(source, R.id.ll_chuwai, "field 'llChuwai'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.llChunei = Utils.findRequiredViewAsType(source, R.id.ll_chunei, "field 'llChunei'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shuoming, "field 'shuoming' and method 'onClick'");
    target.shuoming = Utils.castView(view, R.id.shuoming, "field 'shuoming'", TextView.class);
    shuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", XListView.class);
    target.tvRestCashConsume = Utils.findRequiredViewAsType(source, R.id.tv_restCashConsume, "field 'tvRestCashConsume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kaifapiao, "field 'tvKaifapiao' and method 'onClick'");
    target.tvKaifapiao = Utils.castView(view, R.id.tv_kaifapiao, "field 'tvKaifapiao'", TextView.class);
    tvKaifapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCash1 = Utils.findRequiredViewAsType(source, R.id.tv_cash1, "field 'tvCash1'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponActivity target = this.target;
    // A second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the once-only rule holds from this point on.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvCash = null;
    target.llChuwai = null;
    target.tvDetail = null;
    target.llChunei = null;
    target.shuoming = null;
    target.tvJine = null;
    target.yuan = null;
    target.rlS = null;
    target.rlF = null;
    target.listview = null;
    target.tvRestCashConsume = null;
    target.tvKaifapiao = null;
    target.tvCash1 = null;
    target.llLoading = null;

    // Removing the listeners stops the detached views from calling back into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    shuomingView.setOnClickListener(null);
    shuomingView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
    tvKaifapiaoView.setOnClickListener(null);
    tvKaifapiaoView = null;
  }
}
