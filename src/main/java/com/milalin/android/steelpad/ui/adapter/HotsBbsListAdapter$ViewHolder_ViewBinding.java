/*
 * Links the single TextView tv_hottitle to a HotsBbsListAdapter.ViewHolder. Construction fails if
 * the view is missing or not a TextView, and unbind drops the reference.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.milalin.android.steelpad.R;

public class HotsBbsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotsBbsListAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public HotsBbsListAdapter$ViewHolder_ViewBinding(HotsBbsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHottitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_hottitle, "field 'tvHottitle'", TextView.class);
  }

  @android.support.annotation.CallSuper
  @Override
  public void unbind() {
    HotsBbsListAdapter.ViewHolder target = this.target;
    // A cleared binding has a null target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHottitle = null;
  }
}
