/*
 * Binds the six annotated view fields of SystemNoticeDialogFragment from an inflated layout and
 * sends taps on the delete icon and the ll2 container to the fragment's onClick. Each lookup uses
 * a required-view helper that fails with the given field description when the id is missing or the
 * view has another type. The two clicked views are kept in fields so unbind can detach their
 * listeners. unbind clears every field and throws if it is called a second time.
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

public class SystemNoticeDialogFragment_ViewBinding implements Unbinder {
  private SystemNoticeDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View imDeleteView;

  private View ll2View;

  @UiThread
  public SystemNoticeDialogFragment_ViewBinding(final SystemNoticeDialogFragment target,
                                                View source) {
    this.target = target;

    target.imTime = Utils.findRequiredViewAsType(source, R.id.im_time, "field 'imTime'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once and then cast, because the same view serves both the field and the click
    // listener; the description names both for the error message.
    View view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClick'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
    imDeleteView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before doClick forwards the
    // view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", RelativeLayout.class);
    ll2View = view;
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
    SystemNoticeDialogFragment target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTime = null;
    target.tvTitle = null;
    target.imDelete = null;
    target.tvContent = null;
    target.ll1 = null;
    target.ll2 = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listener.
    imDeleteView.setOnClickListener(null);
    imDeleteView = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
  }
}
