/*
 * Connects CreditActivity's annotated fields to views in its layout and routes clicks on the three
 * header buttons to its onClick. Each clickable view is kept here so unbind can remove its
 * listener. unbind also clears every bound field on the activity, and a second call to it throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.tencent.smtt.sdk.WebView;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  private View rlBackView;
  private View rlFView;
  private View rlSView;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity activity) {
    // The activity form searches the whole window, starting at its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is missing, so the layout
    // must contain every bound id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    this.rlBackView = view;
    // The debouncing listener drops a click that follows another too closely, so onClick does not
    // run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    this.rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
    target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    this.rlSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind always lands on the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlF = null;
    target.rlS = null;
    target.mWebView = null;

    // Only the three clickable views are kept, because the title and the WebView have no listener
    // to remove.
    this.rlBackView.setOnClickListener(null);
    this.rlBackView = null;
    this.rlFView.setOnClickListener(null);
    this.rlFView = null;
    this.rlSView.setOnClickListener(null);
    this.rlSView = null;
  }
}
