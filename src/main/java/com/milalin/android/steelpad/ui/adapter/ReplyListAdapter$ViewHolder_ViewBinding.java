/*
 * Binds the views of one ReplyListAdapter reply row into the fields of a
 * ReplyListAdapter.ViewHolder, and clears them again. The constructor looks up each view by id in
 * the row's root view and stores it on the holder. unbind later nulls the same ten fields, and it
 * can succeed only once per binding.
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
import com.milalin.android.steelpad.ui.view.CircleImageview;
import com.milalin.android.steelpad.ui.view.ExpandableTextView;
import com.milalin.android.steelpad.ui.view.ReplyExpandableTextView;

public class ReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ReplyListAdapter.ViewHolder target;

  @UiThread
  public ReplyListAdapter$ViewHolder_ViewBinding(ReplyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field name appears in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageview.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'tvContent'", ExpandableTextView.class);
    target.tvReplycontent = Utils.findRequiredViewAsType(source, R.id.reply_expand_text, "field 'tvReplycontent'", ReplyExpandableTextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.ll_replyopen = Utils.findRequiredViewAsType(source, R.id.ll_replyopen, "field 'll_replyopen'", LinearLayout.class);
    // The ll_zhankai view is stored in llReply, which ReplyListAdapter uses as the tap target for
    // replying to this row's author.
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_zhankai, "field 'llReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvContent = null;
    target.tvReplycontent = null;
    target.tvReply = null;
    target.llOpen = null;
    target.ll_replyopen = null;
    target.llReply = null;
  }
}
