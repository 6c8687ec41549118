/*
 * Connects the instruction dialog's layout to the fragment's fields and click handler. The
 * constructor looks up each id in source, casts it into target's fields, and sets debounced
 * listeners on the close icon and ll2 that call target.onClick. unbind clears the fields and the
 * listeners.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class InstructionFragment_ViewBinding implements Unbinder {
  private InstructionFragment target;

  /**
   * These are held so unbind can remove the two click listeners.
   */
  private View imDeleteView;
  private View ll2View;

  @UiThread
  public InstructionFragment_ViewBinding(final InstructionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so every id
    // bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClick'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
    imDeleteView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so one double tap gives one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", RelativeLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imDelete = null;
    target.ll2 = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.ll1 = null;

    imDeleteView.setOnClickListener(null);
    imDeleteView = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
  }
}
