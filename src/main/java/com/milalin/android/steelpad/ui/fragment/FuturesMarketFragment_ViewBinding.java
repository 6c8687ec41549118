/*
 * Binds FuturesMarketFragment's tab labels, indicators and feedback icon, and routes clicks on the
 * three labels and the icon to target.onClick. Each clickable view is also kept in a field of this
 * class so unbind can detach its listener after clearing the fragment's fields.
 * DebouncingOnClickListener drops a click that arrives while an earlier one is still pending, so a
 * quick double tap triggers only one tab switch.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class FuturesMarketFragment_ViewBinding implements Unbinder {
  private FuturesMarketFragment target;

  /**
   * These fields hold the same views as the target's fields but outlive the target reference,
   * which unbind clears first.
   */
  private View shangTabView;

  private View daTabView;

  private View zhengTabView;

  private View feedbackView;

  @UiThread
  public FuturesMarketFragment_ViewBinding(final FuturesMarketFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and type check are split so the plain View can also receive a click listener.
    view = Utils.findRequiredView(source, R.id.tv_shang, "field 'tvShang' and method 'onClick'");
    target.tvShang = Utils.castView(view, R.id.tv_shang, "field 'tvShang'", TextView.class);
    shangTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_da, "field 'tvDa' and method 'onClick'");
    target.tvDa = Utils.castView(view, R.id.tv_da, "field 'tvDa'", TextView.class);
    daTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zheng, "field 'tvZheng' and method 'onClick'");
    target.tvZheng = Utils.castView(view, R.id.tv_zheng, "field 'tvZheng'", TextView.class);
    zhengTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicators take no clicks, so they are only looked up and cast.
    target.imShang = Utils.findRequiredViewAsType(source, R.id.im_shang, "field 'imShang'", ImageView.class);
    target.imDa = Utils.findRequiredViewAsType(source, R.id.im_da, "field 'imDa'", ImageView.class);
    target.imZheng = Utils.findRequiredViewAsType(source, R.id.im_zheng, "field 'imZheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_feedback, "field 'im_feedback' and method 'onClick'");
    target.im_feedback = Utils.castView(view, R.id.im_feedback, "field 'im_feedback'", ImageView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuturesMarketFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShang = null;
    target.tvDa = null;
    target.tvZheng = null;
    target.imShang = null;
    target.imDa = null;
    target.imZheng = null;
    target.im_feedback = null;

    // Removing the listeners stops the views from calling into a fragment whose fields are now
    // null.
    shangTabView.setOnClickListener(null);
    shangTabView = null;
    daTabView.setOnClickListener(null);
    daTabView = null;
    zhengTabView.setOnClickListener(null);
    zhengTabView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
