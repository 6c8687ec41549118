/*
 * Butter Knife view binding for BreedHomeArticleListAdapter.ViewHolder. The constructor pulls
 * thirteen views out of an item_articlelist row into the holder. unbind() nulls every one of them
 * and drops the holder reference, throwing if it is called a second time.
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

public class BreedHomeArticleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BreedHomeArticleListAdapter.ViewHolder target;

  @UiThread
  public BreedHomeArticleListAdapter$ViewHolder_ViewBinding(
      BreedHomeArticleListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llArt = Utils.findRequiredViewAsType(source, R.id.ll_art, "field 'llArt'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout id is tv_suject while the field is tvSubject. The id has to match the layout
    // resource exactly, so renaming only one side breaks this lookup.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_suject, "field 'tvSubject'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // These five are fetched as plain View with no class check, because the adapter only toggles
    // their visibility. They are still required, so each id must exist in the row layout.
    target.subject = Utils.findRequiredView(source, R.id.subject, "field 'subject'");
    target.read = Utils.findRequiredView(source, R.id.read, "field 'read'");
    target.reply = Utils.findRequiredView(source, R.id.reply, "field 'reply'");
    target.price = Utils.findRequiredView(source, R.id.price, "field 'price'");
    target.layout_time = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BreedHomeArticleListAdapter.ViewHolder target = this.target;
    // A second unbind() throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llArt = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvSubject = null;
    target.tvRead = null;
    target.tvReply = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.subject = null;
    target.read = null;
    target.reply = null;
    target.price = null;
    target.layout_time = null;
  }
}
