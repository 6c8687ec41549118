/*
 * Fills each view field of an ArticleRecyclerAdapter MyHolder with the view found by id in the
 * item view, and sets all of them back to null on unbind. The image and six text fields are looked
 * up with a class check. The subject, read, reply, price and layout_time groups are looked up as
 * plain View.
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

public class ArticleRecyclerAdapter$MyHolder_ViewBinding implements Unbinder {
  private ArticleRecyclerAdapter.MyHolder target;

  @UiThread
  public ArticleRecyclerAdapter$MyHolder_ViewBinding(ArticleRecyclerAdapter.MyHolder target, View source) {
    this.target = target;

    // A missing id makes the lookup throw with the field name in its message. Typed lookups also
    // throw when the view found is of another class.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_suject, "field 'tvSubject'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Presence is the only check for these fields, because MyHolder declares them as View.
    target.subject = Utils.findRequiredView(source, R.id.subject, "field 'subject'");
    target.read = Utils.findRequiredView(source, R.id.read, "field 'read'");
    target.reply = Utils.findRequiredView(source, R.id.reply, "field 'reply'");
    target.price = Utils.findRequiredView(source, R.id.price, "field 'price'");
    target.layout_time = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleRecyclerAdapter.MyHolder target = this.target;
    // Unbinding is allowed once: target is nulled right after this check, so a repeated call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
