/*
 * Butter Knife view binding for the adapter itself. It fills the adapter's own tvTitle and ivArrow
 * fields from the view passed as source. unbind() clears them again and throws if it is called a
 * second time.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class BreedBelowAdapter_ViewBinding implements Unbinder {
  private BreedBelowAdapter target;

  @UiThread
  public BreedBelowAdapter_ViewBinding(BreedBelowAdapter target, View source) {
    this.target = target;

    // The source view must contain tv_title and iv_arrow of these classes, otherwise these lookups
    // throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreedBelowAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivArrow = null;
  }
}
