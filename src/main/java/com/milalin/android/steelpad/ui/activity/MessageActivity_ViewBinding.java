/*
 * Finds the views of a MessageActivity by resource id, stores them in its fields, and sends clicks
 * on three of them to its one onClick(View). Every lookup is required, so the constructor fails if
 * the activity's layout lacks any of these ids. The three clickable views are also kept here so
 * that unbind() can clear the activity's fields and then detach their listeners. unbind() may run
 * only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), which uses the null to spot a second call.
   */
  private MessageActivity target;

  /**
   * This and the next two fields exist only so unbind() can remove the click listeners attached in
   * the constructor.
   */
  private View imFeedbackView;

  private View tvInteView;

  private View rlBackView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Looked up as a plain View first because the same view is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.im_feedback, "field 'inFeedback' and method 'onClick'");
    target.inFeedback = Utils.castView(view, R.id.im_feedback, "field 'inFeedback'", ImageView.class);
    imFeedbackView = view;
    // Every listener forwards to the same onClick(View), which must tell the views apart by id.
    // The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rlText'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inte, "field 'tvInte' and method 'onClick'");
    target.tvInte = Utils.castView(view, R.id.tv_inte, "field 'tvInte'", TextView.class);
    tvInteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlF = Utils.findRequiredViewAsType(source, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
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
    MessageActivity target = this.target;
    // A second unbind() fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vp = null;
    target.inFeedback = null;
    target.tvCancel = null;
    target.rlText = null;
    target.tvTitle = null;
    target.tvInte = null;
    target.rlF = null;
    target.rlBack = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already null.
    imFeedbackView.setOnClickListener(null);
    imFeedbackView = null;
    tvInteView.setOnClickListener(null);
    tvInteView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
