/*
 * Butter Knife view binding for BreedBelowAdapter.GroupViewHolder. The constructor fills the
 * holder's title and arrow fields from an item_breedgroup row. unbind() nulls both fields, drops
 * the holder reference, and throws if it runs twice.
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

public class BreedBelowAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private BreedBelowAdapter.GroupViewHolder target;

  @UiThread
  public BreedBelowAdapter$GroupViewHolder_ViewBinding(BreedBelowAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Both views are required. A missing id, or a view of another class, makes the lookup throw
    // with the quoted field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreedBelowAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivArrow = null;
  }
}
