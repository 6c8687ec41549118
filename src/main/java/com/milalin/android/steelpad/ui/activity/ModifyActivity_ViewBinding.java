/*
 * Binds the views of a ModifyActivity by resource id and sends clicks on back, submit and rl_f to
 * its onClick(View). Every lookup is required, so a layout missing any of these ids makes the
 * constructor fail. Those three clickable views are kept here so unbind() can null the activity's
 * fields and then detach their listeners. unbind() may be called only once.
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

public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null here means the binding is already spent.
   */
  private ModifyActivity target;

  /**
   * This field and the next two exist only so unbind() can remove the listeners set in the
   * constructor.
   */
  private View rlBackView;

  private View tvTijiaoView;

  private View rlFView;

  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    // Searches from the decor view, so setContentView must have happened first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    // One untyped lookup serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edAdress = Utils.findRequiredViewAsType(source, R.id.ed_adress, "field 'edAdress'", EditText.class);
    target.edPost = Utils.findRequiredViewAsType(source, R.id.ed_post, "field 'edPost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onClick'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root layout bound here is the view that ModifyActivity.getContentView() returns.
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_s is bound without a listener, and the activity hides it in initViews.
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyActivity target = this.target;
    // Unbinding twice throws here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.edName = null;
    target.edPhone = null;
    target.edAdress = null;
    target.edPost = null;
    target.tvTijiao = null;
    target.modify = null;
    target.rlF = null;
    target.rlS = null;

    // Detaching the listeners stops later clicks from reaching an activity whose view fields are
    // already null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
  }
}
