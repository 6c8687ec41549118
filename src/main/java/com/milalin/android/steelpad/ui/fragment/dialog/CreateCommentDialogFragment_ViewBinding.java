/*
 * Connects CreateCommentDialogFragment's view fields to views found in the inflated layout and
 * routes taps on the send and back views to its onClick, then undoes all of it in unbind. The
 * click listeners are ButterKnife DebouncingOnClickListener instances, which drop rapid repeat
 * clicks, so a double tap on send does not start two requests at once.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CreateCommentDialogFragment_ViewBinding implements Unbinder {
  private CreateCommentDialogFragment target;

  private View backviewClickView;

  private View tvSendClickView;

  @UiThread
  public CreateCommentDialogFragment_ViewBinding(final CreateCommentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in its description, if the layout lacks the id.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    // The clicked views are kept only so that unbind can remove their listeners.
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backview, "field 'backview' and method 'onClick'");
    target.backview = view;
    backviewClickView = view;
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
    CreateCommentDialogFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSend = null;
    target.backview = null;

    // Removing the listeners stops the views from holding a reference to the fragment through the
    // anonymous classes.
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
    backviewClickView.setOnClickListener(null);
    backviewClickView = null;
  }
}
