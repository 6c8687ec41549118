/*
 * Connects CompanyProfileDialogFragment to its inflated layout. The constructor finds each view by
 * id, fills the fragment's fields and routes clicks on the backing view, confirm and cancel
 * through debouncing listeners to the fragment's single onClick(View). unbind clears those fields
 * and listeners and may run only once.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CompanyProfileDialogFragment_ViewBinding implements Unbinder {
  private CompanyProfileDialogFragment target;

  private View backviewView;

  private View positiveView;

  private View negativeView;

  @UiThread
  public CompanyProfileDialogFragment_ViewBinding(final CompanyProfileDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backview, "field 'mBackview' and method 'onClick'");
    target.mBackview = view;
    backviewView = view;
    // All three clickable views share one handler, and the fragment tells them apart by view id,
    // so these ids must match the cases in its switch.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit text and the error hint get no listeners, so only the three clickable views are
    // also kept in this object's fields.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.errorWarnText = Utils.findRequiredViewAsType(source, R.id.tv_error_warn, "field 'errorWarnText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'positiveText' and method 'onClick'");
    target.positiveText = Utils.castView(view, R.id.tv_positive, "field 'positiveText'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'negativeText' and method 'onClick'");
    target.negativeText = Utils.castView(view, R.id.tv_negative, "field 'negativeText'", TextView.class);
    negativeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileDialogFragment target = this.target;
    // Throws on a second call; target is cleared before the fields so that this check fails from
    // then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackview = null;
    target.etContent = null;
    target.errorWarnText = null;
    target.positiveText = null;
    target.negativeText = null;

    // Uses the views stored here because the fragment's own fields are already null at this point.
    backviewView.setOnClickListener(null);
    backviewView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
