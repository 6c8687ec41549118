/*
 * Connects IntroActivity's banner image and skip text to their layout views and forwards taps on
 * either to its onClick through debounced listeners. Both views are required, so a missing id
 * throws during binding. Each view is kept in a field so unbind can remove its listener after
 * nulling the activity's fields, and unbind may run only once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class IntroActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and a second unbind call then throws.
   */
  private IntroActivity target;

  private View mIvIntroView;

  private View mTvIntoView;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    // The banner image is both a bound field and a click source, so the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_intro, "field 'mIvIntro' and method 'onClick'");
    target.mIvIntro = Utils.castView(view, R.id.iv_intro, "field 'mIvIntro'", ImageView.class);
    mIvIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The skip text is bound the same way; its taps cancel the countdown in onClick.
    view = Utils.findRequiredView(source, R.id.tv_into, "field 'mTvInto' and method 'onClick'");
    target.mTvInto = Utils.castView(view, R.id.tv_into, "field 'mTvInto'", TextView.class);
    mTvIntoView = view;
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
    IntroActivity target = this.target;
    // Guards against a second unbind after the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIntro = null;
    target.mTvInto = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    mIvIntroView.setOnClickListener(null);
    mIvIntroView = null;
    mTvIntoView.setOnClickListener(null);
    mTvIntoView = null;
  }
}
