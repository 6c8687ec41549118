/*
 * Butter Knife view binding for BreedBelowAdapter.ChildViewHolder. The constructor looks up six
 * views by id in a child row and stores them in the holder's fields. unbind() nulls those fields
 * and its own holder reference, so a binding can be cleared only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class BreedBelowAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private BreedBelowAdapter.ChildViewHolder target;

  @UiThread
  public BreedBelowAdapter$ChildViewHolder_ViewBinding(BreedBelowAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view with this id and of this class under source. Otherwise Butter
    // Knife throws, naming the field from the quoted description. So the item_breedchild row
    // inflated by BreedBelowAdapter must contain all six ids.
    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.imAdd = Utils.findRequiredViewAsType(source, R.id.im_add, "field 'imAdd'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreedBelowAdapter.ChildViewHolder target = this.target;
    // A second unbind() throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPic = null;
    target.tvName = null;
    target.tvContent = null;
    target.llContent = null;
    target.imAdd = null;
    target.rlItem = null;
  }
}
