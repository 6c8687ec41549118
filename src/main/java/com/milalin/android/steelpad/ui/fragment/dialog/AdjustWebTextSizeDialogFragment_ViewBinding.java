/*
 * Connects AdjustWebTextSizeDialogFragment to its inflated layout. The constructor looks up each
 * view by id, stores it in the fragment's fields and installs debouncing click listeners that
 * forward to the fragment's onClick methods, and unbind reverses this. The clickable views are
 * also held in this object's own fields, so their listeners can still be removed after the
 * fragment's fields are cleared.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AdjustWebTextSizeDialogFragment_ViewBinding implements Unbinder {
  private AdjustWebTextSizeDialogFragment target;

  private View backviewView;

  private View textSmallView;

  private View textMidView;

  private View textLargeView;

  private View textLargestView;

  @UiThread
  public AdjustWebTextSizeDialogFragment_ViewBinding(final AdjustWebTextSizeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout or
    // the view has another type, and the quoted text names the field in the message. The seek bar
    // gets no listener, so it needs no field of its own here.
    target.mDiscrete = Utils.findRequiredViewAsType(source, R.id.discrete, "field 'mDiscrete'", DiscreteSeekBar.class);
    view = Utils.findRequiredView(source, R.id.backview, "field 'mBackview' and method 'onClick'");
    target.mBackview = view;
    backviewView = view;
    // The backing view calls the no-argument onClick, which only dismisses; the four labels below
    // call onClick(View) so that the fragment can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_small, "field 'mTvSmall' and method 'onClick'");
    target.mTvSmall = Utils.castView(view, R.id.tv_small, "field 'mTvSmall'", TextView.class);
    textSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mid, "field 'mTvMid' and method 'onClick'");
    target.mTvMid = Utils.castView(view, R.id.tv_mid, "field 'mTvMid'", TextView.class);
    textMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_large, "field 'mTvLarge' and method 'onClick'");
    target.mTvLarge = Utils.castView(view, R.id.tv_large, "field 'mTvLarge'", TextView.class);
    textLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_largest, "field 'mTvLargest' and method 'onClick'");
    target.mTvLargest = Utils.castView(view, R.id.tv_largest, "field 'mTvLargest'", TextView.class);
    textLargestView = view;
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
    AdjustWebTextSizeDialogFragment target = this.target;
    // A second unbind throws instead of passing silently; target is cleared first so that any
    // later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscrete = null;
    target.mBackview = null;
    target.mTvSmall = null;
    target.mTvMid = null;
    target.mTvLarge = null;
    target.mTvLargest = null;

    // Listeners are removed through the views kept here because the fragment's fields were just
    // nulled; this also drops the anonymous listeners' hold on the fragment.
    backviewView.setOnClickListener(null);
    backviewView = null;
    textSmallView.setOnClickListener(null);
    textSmallView = null;
    textMidView.setOnClickListener(null);
    textMidView = null;
    textLargeView.setOnClickListener(null);
    textLargeView = null;
    textLargestView.setOnClickListener(null);
    textLargestView = null;
  }
}
