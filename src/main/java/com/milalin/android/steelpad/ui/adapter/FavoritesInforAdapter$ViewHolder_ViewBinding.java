/*
 * Binds every view of a FavoritesInforAdapter row holder from an article row. There are seven
 * typed lookups for the image and text views and five plain View lookups for the groups whose
 * visibility the adapter toggles. The unbind method nulls all twelve fields and the target, and
 * throws when called a second time.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class FavoritesInforAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoritesInforAdapter.ViewHolder target;
  
  @UiThread
  public FavoritesInforAdapter$ViewHolder_ViewBinding(FavoritesInforAdapter.ViewHolder target, View source) {
    this.target = target;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up by R.id.tv_suject, so the id and the holder's @BindView annotation must stay in
    // step.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_suject, "field 'tvSubject'", TextView.class);
    // Untyped lookups return plain Views, which is all the visibility changes need.
    target.read = Utils.findRequiredView(source, R.id.read, "field 'read'");
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.subject = Utils.findRequiredView(source, R.id.subject, "field 'subject'");
    target.reply = Utils.findRequiredView(source, R.id.reply, "field 'reply'");
    target.price = Utils.findRequiredView(source, R.id.price, "field 'price'");
    target.layout_time = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time'");
  }
  
  @Override
  @CallSuper
  public void unbind() {
    FavoritesInforAdapter.ViewHolder viewHolder = this.target;
    // If the target is already null, the bindings were cleared earlier and this call throws.
    if (viewHolder != null) {
      this.target = null;
      viewHolder.ivImg = null;
      viewHolder.tvTitle = null;
      viewHolder.tvSubject = null;
      viewHolder.read = null;
      viewHolder.tvRead = null;
      viewHolder.tvReply = null;
      viewHolder.tvPrice = null;
      viewHolder.tvTime = null;
      viewHolder.subject = null;
      viewHolder.reply = null;
      viewHolder.price = null;
      viewHolder.layout_time = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
