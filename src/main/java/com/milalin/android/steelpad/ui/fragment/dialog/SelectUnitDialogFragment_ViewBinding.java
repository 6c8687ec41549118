/*
 * Binds five TextViews from a dialog fragment's layout to the fragment's fields and sends clicks
 * on all of them to the fragment's single onClick method. The constructor looks up each view by id
 * in source, casts it into the fragment's field and keeps the raw view here so its listener can be
 * removed later. unbind reverses every step and may run only once after construction; a second
 * call throws IllegalStateException.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class SelectUnitDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already released.
   */
  private SelectUnitDialogFragment target;

  /**
   * The raw views are kept apart from the fragment's fields so that unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View unitView1;
  private View unitView2;
  private View unitView3;
  private View unitView4;

  private View cancelView;

  @UiThread
  public SelectUnitDialogFragment_ViewBinding(final SelectUnitDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when tv_unit1 is absent from source, so
    // all five ids must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_unit1, "field 'mTvUnit1' and method 'onClick'");
    target.mTvUnit1 = Utils.castView(view, R.id.tv_unit1, "field 'mTvUnit1'", TextView.class);
    unitView1 = view;
    // All five listeners call the same target.onClick, so that method has to tell the views apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit2, "field 'mTvUnit2' and method 'onClick'");
    target.mTvUnit2 = Utils.castView(view, R.id.tv_unit2, "field 'mTvUnit2'", TextView.class);
    unitView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit3, "field 'mTvUnit3' and method 'onClick'");
    target.mTvUnit3 = Utils.castView(view, R.id.tv_unit3, "field 'mTvUnit3'", TextView.class);
    unitView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit4, "field 'mTvUnit4' and method 'onClick'");
    target.mTvUnit4 = Utils.castView(view, R.id.tv_unit4, "field 'mTvUnit4'", TextView.class);
    unitView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field is cleared before the fragment's fields are reset.
    SelectUnitDialogFragment target = this.target;
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mTvUnit1 = null;
    target.mTvUnit2 = null;
    target.mTvUnit3 = null;
    target.mTvUnit4 = null;
    target.mTvCancel = null;

    // Each listener captures target, so it is removed before the view reference is dropped,
    // leaving no link from a view back to the fragment.
    unitView1.setOnClickListener(null);
    unitView1 = null;
    unitView2.setOnClickListener(null);
    unitView2 = null;
    unitView3.setOnClickListener(null);
    unitView3 = null;
    unitView4.setOnClickListener(null);
    unitView4 = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
