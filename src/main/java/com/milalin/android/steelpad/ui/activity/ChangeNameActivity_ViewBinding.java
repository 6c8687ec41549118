/*
 * Connects `ChangeNameActivity`'s six annotated fields to views under a source view. Clicks on the
 * back row and the confirm row are routed to `target.onClick` through debouncing listeners.
 * `unbind` clears the fields and listeners, and a second call throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind` to mark the bindings as cleared.
   */
  private ChangeNameActivity target;

  /**
   * Kept only so `unbind` can remove the click listeners.
   */
  private View rlBackView;

  private View rlFView;

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    // The edit field is a required lookup, so a layout without `oldname` fails here.
    target.oldname = Utils.findRequiredViewAsType(source, R.id.oldname, "field 'oldname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debouncing drops a click that arrives while an earlier one is still being taken, so one tap
    // cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvInte = Utils.findRequiredViewAsType(source, R.id.tv_inte, "field 'tvInte'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameActivity target = this.target;
    // Guards against a second `unbind`, which finds `target` already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldname = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvInte = null;
    target.rlLoading = null;
    target.rlF = null;

    // Detaching the listeners stops the views from calling into an activity whose fields are now
    // null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
  }
}
