/*
 * Binds the ShareDialogFragment views from its layout and routes clicks on the backdrop and the
 * cancel text to its onClick. unbind reverses this: it clears the fields and the listeners.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  private View mBackviewView;

  private View mTvCancelView;

  @UiThread
  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout, naming the field in the
    // message.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.backview, "field 'mBackview' and method 'onClick'");
    target.mBackview = view;
    mBackviewView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap cannot dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    mTvCancelView = view;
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
    ShareDialogFragment target = this.target;
    // A second unbind throws here instead of failing on the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.mBackview = null;
    target.mTvCancel = null;

    // Removing the listeners stops the views from keeping the fragment alive once bindings are
    // cleared.
    mBackviewView.setOnClickListener(null);
    mBackviewView = null;
    mTvCancelView.setOnClickListener(null);
    mTvCancelView = null;
  }
}
