/*
 * Connects ChangePasswordActivity's bound fields and click handler to views looked up under a root
 * view, and undoes that in unbind. rl_back, iv_f and queding each get a debouncing listener that
 * routes to target.onClick, where the view id picks the action. unbind nulls every field, detaches
 * the listeners and can run only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The three clickable views are kept here so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View rlBackView;

  private View ivFView;

  private View quedingView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout. The
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under the root. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_f, "field 'ivF' and method 'onClick'");
    target.ivF = Utils.castView(view, R.id.iv_f, "field 'ivF'", ImageView.class);
    ivFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    target.oldpassword = Utils.findRequiredViewAsType(source, R.id.oldpassword, "field 'oldpassword'", EditText.class);
    target.newpassword1 = Utils.findRequiredViewAsType(source, R.id.newpassword1, "field 'newpassword1'", EditText.class);
    target.newpassword2 = Utils.findRequiredViewAsType(source, R.id.newpassword2, "field 'newpassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onClick'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivF = null;
    target.rlS = null;
    target.oldpassword = null;
    target.newpassword1 = null;
    target.newpassword2 = null;
    target.queding = null;
    target.llLoading = null;

    // Detaching the listeners drops the anonymous classes that hold the target, then the stored
    // views are released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivFView.setOnClickListener(null);
    ivFView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
  }
}
