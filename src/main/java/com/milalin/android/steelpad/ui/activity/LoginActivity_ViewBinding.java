/*
 * Binds LoginActivity's views and click handlers to the layout. The constructor looks up each
 * required view by id, casts it to the field's type and, for clickable views, attaches a
 * debouncing listener that forwards to target.onClick. Each clickable view is also kept in a
 * private field so unbind() can detach its listener later. unbind() nulls every view field on the
 * activity and must be called at most once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private LoginActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; ll_phone's view is
   * among them even though the activity has no field for it.
   */
  private View view2131755246;
  private View view2131755369;
  private View view2131755312;
  private View view2131755370;
  private View view2131755313;
  private View view2131755314;
  private View view2131755366;
  private View view2131755249;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755246 = view;
    // The debouncing listener suppresses clicks that follow too closely after one already
    // delivered. It forwards the rest to the activity's single onClick switch, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are looked up and type-checked in one call and are not kept here, since
    // they have no listener to remove.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "field 'tvForgetpassword' and method 'onClick'");
    target.tvForgetpassword = Utils.castView(view, R.id.tv_forgetpassword, "field 'tvForgetpassword'", TextView.class);
    view2131755369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131755312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phoneregister, "field 'tvPhoneregister' and method 'onClick'");
    target.tvPhoneregister = Utils.castView(view, R.id.tv_phoneregister, "field 'tvPhoneregister'", TextView.class);
    view2131755370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.rememberpassword = Utils.findRequiredViewAsType(source, R.id.rememberpassword, "field 'rememberpassword'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_aboutdoft, "field 'llAboutdoft' and method 'onClick'");
    target.llAboutdoft = Utils.castView(view, R.id.ll_aboutdoft, "field 'llAboutdoft'", LinearLayout.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'imDelete' and method 'onClick'");
    target.imDelete = Utils.castView(view, R.id.iv_delete, "field 'imDelete'", ImageView.class);
    view2131755366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_phone is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view2131755249 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so any use of them
    // after this point fails.
    target.rlBack = null;
    target.tvTitle = null;
    target.edName = null;
    target.edPassword = null;
    target.tvForgetpassword = null;
    target.tvLogin = null;
    target.tvPhoneregister = null;
    target.rlF = null;
    target.rlS = null;
    target.llLoading = null;
    target.rememberpassword = null;
    target.llAboutdoft = null;
    target.imDelete = null;

    // Removes the listeners from the kept views so they no longer hold the activity through
    // target.
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
    view2131755369.setOnClickListener(null);
    view2131755369 = null;
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755366.setOnClickListener(null);
    view2131755366 = null;
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
  }
}
