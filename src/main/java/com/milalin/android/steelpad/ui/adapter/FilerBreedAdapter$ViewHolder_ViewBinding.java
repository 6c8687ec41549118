/*
 * Looks up the five child views of one inflated breed row by resource id, casts each to its
 * expected widget type and stores it in the matching ViewHolder field. unbind() later sets those
 * fields back to null. The binding is one-shot: after unbind() the stored target is null, so a
 * second call throws instead of clearing anything again.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class FilerBreedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by unbind(), which is how a repeated
   * unbind() is detected.
   */
  private FilerBreedAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public FilerBreedAdapter$ViewHolder_ViewBinding(FilerBreedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.imAdd = Utils.findRequiredViewAsType(source, R.id.im_add, "field 'imAdd'", ImageView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    FilerBreedAdapter.ViewHolder target = this.target;
    // Reading target into a local and nulling the field afterwards is what makes a second unbind()
    // fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPic = null;
    target.tvName = null;
    target.tvContent = null;
    target.llContent = null;
    target.imAdd = null;
  }
}
