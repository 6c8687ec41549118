/*
 * Binds the fragment's annotated fields to views found by id under the given root, failing if a
 * required view is missing or of the wrong type. rl_f clicks reach the fragment's onClick through
 * a debouncing listener. unbind clears those fields and the listener, and may be called only once.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class ReportTalkFragment_ViewBinding implements Unbinder {
  private ReportTalkFragment target;

  private View rlFView;

  @UiThread
  public ReportTalkFragment_ViewBinding(final ReportTalkFragment target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    // rl_f is looked up once because both the field and the click listener need it. rlFView keeps
    // the view so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTalkFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlS = null;
    target.rlF = null;
    target.lv = null;

    rlFView.setOnClickListener(null);
    rlFView = null;
  }
}
