/*
 * Wires PublishGqSelectBreedActivity's annotated fields to its layout's views and routes clicks on
 * four of them to its onClick. The constructor finds each id under the source view and casts it to
 * the field's type. The four clickable views are also remembered and given a debouncing listener.
 * fm_content is bound as a plain FrameLayout field. unbind may run only once: it nulls every
 * field, detaches those listeners and forgets its own references.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class PublishGqSelectBreedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to detect a second call.
   */
  private PublishGqSelectBreedActivity target;

  /**
   * Held separately because the activity's fields are nulled before the listeners are removed.
   */
  private View rlBackView;
  private View tvTitleView;
  private View rlFView;
  private View rlSView;

  @UiThread
  public PublishGqSelectBreedActivity_ViewBinding(PublishGqSelectBreedActivity target) {
    // Uses the window's decor view as the search root, which covers the entire layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGqSelectBreedActivity_ViewBinding(final PublishGqSelectBreedActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method in the error reported when the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Each click passes through the debounce, then reaches onClick, which switches on the view id.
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
    // The fragment container is only looked up; it gets no click listener.
    target.fmContent = Utils.findRequiredViewAsType(source, R.id.fm_content, "field 'fmContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishGqSelectBreedActivity target = this.target;
    // Throws on a repeat call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivF = null;
    target.ivRedball = null;
    target.rlF = null;
    target.ivS = null;
    target.rlS = null;
    target.fmContent = null;

    // After the listeners are detached they no longer reference the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
    rlSView.setOnClickListener(null);
    rlSView = null;
  }
}
