/*
 * Fills the eight view fields of LinkmanAdapter.ViewHolder from one contact row: a letter header,
 * the contact block with name, company, phone, note and avatar, and the call icon. unbind nulls
 * every field and drops the holder. After that, the guard throws on any further call.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class LinkmanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinkmanAdapter.ViewHolder target;

  @UiThread
  public LinkmanAdapter$ViewHolder_ViewBinding(LinkmanAdapter.ViewHolder target, View source) {
    this.target = target;

    // tvZimu and llContent are the two parts the adapter switches between, so both must exist in
    // every row layout.
    target.tvZimu = Utils.findRequiredViewAsType(source, R.id.tv_zimu, "field 'tvZimu'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvConpany = Utils.findRequiredViewAsType(source, R.id.tv_conpany, "field 'tvConpany'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imPhone = Utils.findRequiredViewAsType(source, R.id.im_phone, "field 'imPhone'", ImageView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The avatar must be an ImageView, since the adapter loads images into it.
    target.imTouxiang = Utils.findRequiredViewAsType(source, R.id.im_touxiang, "field 'imTouxiang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkmanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZimu = null;
    target.tvName = null;
    target.tvConpany = null;
    target.tvPhone = null;
    target.imPhone = null;
    target.tvBeizhu = null;
    target.llContent = null;
    target.imTouxiang = null;

    // Clearing target is what makes a repeated unbind hit the guard.
    this.target = null;
  }
}
