/*
 * Butter Knife binding for SuggestBackActivity. The constructor looks up each annotated view under
 * the source view and stores it in the activity's field. It also attaches a debouncing click
 * listener to rl_back, rl_f, rl_s and tv_confirm that forwards to onClick. The four clickable
 * views are kept here as well, so unbind can detach their listeners. unbind may run once, after
 * which the activity's view fields are null.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class SuggestBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SuggestBackActivity target;

  /**
   * These view references are kept only so unbind can remove the click listeners.
   */
  private View viewRlBack;

  private View viewRlF;

  private View viewRlS;

  private View viewTvConfirm;

  @UiThread
  public SuggestBackActivity_ViewBinding(SuggestBackActivity target) {
    // Activity form: it searches the whole window from the decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestBackActivity_ViewBinding(final SuggestBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent; castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; doClick forwards to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    viewRlF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
    // rl_s is wired like the other rows, even though the activity hides it and its onClick switch
    // has no rl_s branch.
    view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
    target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    viewRlS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rycImg = Utils.findRequiredViewAsType(source, R.id.ryc_img, "field 'rycImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestBackActivity target = this.target;
    // A second unbind throws instead of failing on the already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, so it no longer holds the views. The listeners are
    // then removed through the saved references, because the fields are null by that point.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivF = null;
    target.ivRedball = null;
    target.rlF = null;
    target.ivS = null;
    target.rlS = null;
    target.etContent = null;
    target.rycImg = null;
    target.tvConfirm = null;
    target.scroll = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlF.setOnClickListener(null);
    viewRlF = null;
    viewRlS.setOnClickListener(null);
    viewRlS = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
