/*
 * Connects ChooseBreedActivity's bound fields to views found under a root view. Each of the five
 * ids in its click list gets a debouncing listener that calls target.onClick, and the activity's
 * switch then decides whether anything happens. unbind clears the fields and listeners and throws
 * if it is called twice.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ChooseBreedActivity_ViewBinding implements Unbinder {
  private ChooseBreedActivity target;

  /**
   * Each view that got a listener is kept here so unbind can detach it after the target's fields
   * are nulled.
   */
  private View rlBackView;

  private View tvTitleView;

  private View ivFView;

  private View rlFView;

  private View rlSView;

  @UiThread
  public ChooseBreedActivity_ViewBinding(ChooseBreedActivity target) {
    // The decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBreedActivity_ViewBinding(final ChooseBreedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_title gets a listener here because it is in the click list, even though the activity's
    // onClick does nothing for it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f, "field 'ivF' and method 'onClick'");
    target.ivF = Utils.castView(view, R.id.iv_f, "field 'ivF'", ImageView.class);
    ivFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_redball has no click handler, so it is only found and cast.
    target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_s also gets a listener, but the activity hides it and its click falls through to default.
    view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
    target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    rlSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fmContent = Utils.findRequiredViewAsType(source, R.id.fm_content, "field 'fmContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBreedActivity target = this.target;
    // Clearing target first makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivF = null;
    target.ivRedball = null;
    target.rlF = null;
    target.rlS = null;
    target.fmContent = null;

    // All five listeners are removed, including the ones whose clicks the activity ignores.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivFView.setOnClickListener(null);
    ivFView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
    rlSView.setOnClickListener(null);
    rlSView = null;
  }
}
