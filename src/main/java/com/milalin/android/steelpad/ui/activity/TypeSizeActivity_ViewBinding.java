/*
 * Butter Knife binding for TypeSizeActivity. The constructor finds each annotated view under the
 * source view and assigns it to the activity's field. For rl_back, rl_f and the four size rows, it
 * attaches a debouncing listener that calls onViewClicked. mRlS, the icons and the title are bound
 * as plain fields without listeners. unbind clears the fields, then detaches the six listeners
 * through references kept here, and may run only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class TypeSizeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private TypeSizeActivity target;

  /**
   * The six saved views exist so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View viewRlBack;

  private View viewRlF;

  private View viewRlSmall;

  private View viewRlStandard;

  private View viewRlBig;

  private View viewRlBigest;

  @UiThread
  public TypeSizeActivity_ViewBinding(TypeSizeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeSizeActivity_ViewBinding(final TypeSizeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with the quoted field and method description; castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    viewRlBack = view;
    // Each listener forwards to onViewClicked, which switches on the view id; the debouncing base
    // filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'mRlF' and method 'onViewClicked'");
    target.mRlF = Utils.castView(view, R.id.rl_f, "field 'mRlF'", RelativeLayout.class);
    viewRlF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_s is looked up as a required view, so the layout must contain it even though it gets no
    // listener.
    target.mRlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'mRlS'", RelativeLayout.class);
    target.imSmall = Utils.findRequiredViewAsType(source, R.id.im_small, "field 'imSmall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_small, "field 'rlSmall' and method 'onViewClicked'");
    target.rlSmall = Utils.castView(view, R.id.rl_small, "field 'rlSmall'", RelativeLayout.class);
    viewRlSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imStandard = Utils.findRequiredViewAsType(source, R.id.im_standard, "field 'imStandard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_standard, "field 'rlStandard' and method 'onViewClicked'");
    target.rlStandard = Utils.castView(view, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
    viewRlStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imBig = Utils.findRequiredViewAsType(source, R.id.im_big, "field 'imBig'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_big, "field 'rlBig' and method 'onViewClicked'");
    target.rlBig = Utils.castView(view, R.id.rl_big, "field 'rlBig'", RelativeLayout.class);
    viewRlBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imBigest = Utils.findRequiredViewAsType(source, R.id.im_bigest, "field 'imBigest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bigest, "field 'rlBigest' and method 'onViewClicked'");
    target.rlBigest = Utils.castView(view, R.id.rl_bigest, "field 'rlBigest'", RelativeLayout.class);
    viewRlBigest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSizeActivity target = this.target;
    // Throws on a second call rather than touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRlF = null;
    target.mRlS = null;
    target.imSmall = null;
    target.rlSmall = null;
    target.imStandard = null;
    target.rlStandard = null;
    target.imBig = null;
    target.rlBig = null;
    target.imBigest = null;
    target.rlBigest = null;

    // Listeners are removed last, through the saved views, since the activity's fields are already
    // null.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlF.setOnClickListener(null);
    viewRlF = null;
    viewRlSmall.setOnClickListener(null);
    viewRlSmall = null;
    viewRlStandard.setOnClickListener(null);
    viewRlStandard = null;
    viewRlBig.setOnClickListener(null);
    viewRlBig = null;
    viewRlBigest.setOnClickListener(null);
    viewRlBigest = null;
  }
}
