/*
 * Wires GqMainFilterFragment's annotated fields to views in an inflated layout and routes clicks
 * to its onClick. The constructor looks up each id in source, fills the fragment's fields, keeps
 * the five clickable views, and gives each one a listener that forwards the clicked view. unbind
 * reverses this by nulling the fields and removing the listeners, and it works only once.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class GqMainFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private GqMainFilterFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach listeners after those fields
   * are nulled.
   */
  private View viewRlBreed;

  private View viewTvCancel;

  private View viewTvSure;

  private View viewRlCity;

  private View viewBackview;

  @UiThread
  public GqMainFilterFragment_ViewBinding(final GqMainFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing from the layout
    // or the view has the wrong type.
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_breed, "field 'rlBreed' and method 'onClick'");
    // castView checks that the view found for rl_breed is a RelativeLayout.
    target.rlBreed = Utils.castView(view, R.id.rl_breed, "field 'rlBreed'", RelativeLayout.class);
    viewRlBreed = view;
    // The listener forwards the view itself, so the fragment's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backview, "field 'mBackview' and method 'onClick'");
    // backview is declared as a plain View, so no cast is needed.
    target.mBackview = view;
    viewBackview = view;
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
    GqMainFilterFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.tvBreed = null;
    target.rlBreed = null;
    target.tvCity = null;
    target.rlCity = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.mBackview = null;

    // Removing the listeners stops the views from holding listener objects that reference the
    // fragment.
    viewRlBreed.setOnClickListener(null);
    viewRlBreed = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewBackview.setOnClickListener(null);
    viewBackview = null;
  }
}
