/*
 * Wires tv_cancel and ryc to SelectTypeFragment's fields and forwards tv_cancel clicks to the
 * fragment's no-argument onClick. unbind clears both fields and the listener, and throws if it is
 * called a second time.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class SelectTypeFragment_ViewBinding implements Unbinder {
  private SelectTypeFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's field is nulled.
   */
  private View viewTvCancel;

  @UiThread
  public SelectTypeFragment_ViewBinding(final SelectTypeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    // The list is only looked up and typed; it gets no listener here.
    target.ryc = Utils.findRequiredViewAsType(source, R.id.ryc, "field 'ryc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTypeFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.ryc = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
