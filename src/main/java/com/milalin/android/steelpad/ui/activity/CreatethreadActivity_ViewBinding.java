/*
 * Butter Knife binding for CreatethreadActivity: the constructor looks up each annotated view by
 * id in the source view, casts it and stores it in the activity's field, failing on any view the
 * layout lacks. Five views also get a debouncing click listener that forwards to the activity's
 * onClick, and each is kept here so unbind can detach it. unbind clears every field and listener
 * and may be called only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CreatethreadActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private CreatethreadActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View rlBackView;

  private View tvTitleView;

  private View rlFView;

  private View rlSView;

  private View tvConfirmView;

  @UiThread
  public CreatethreadActivity_ViewBinding(CreatethreadActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatethreadActivity_ViewBinding(final CreatethreadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, limiting
    // repeated onClick calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
    target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    rlSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rycImg = Utils.findRequiredViewAsType(source, R.id.ryc_img, "field 'rycImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatethreadActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivF = null;
    target.ivRedball = null;
    target.rlF = null;
    target.ivS = null;
    target.rlS = null;
    target.etTitle = null;
    target.etContent = null;
    target.rycImg = null;
    target.tvConfirm = null;
    target.llHeader = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
    rlSView.setOnClickListener(null);
    rlSView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
