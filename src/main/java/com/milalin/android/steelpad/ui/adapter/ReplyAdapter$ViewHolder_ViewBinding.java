/*
 * Binds a reply row's views onto the fields of a ReplyAdapter.ViewHolder and later clears them.
 * The constructor looks up each view by resource id in the given row view. unbind() drops the link
 * to the holder and nulls every field. It may be called only once per binding.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.CircleImageview;
import com.milalin.android.steelpad.ui.view.ExpandableTextView;
import com.milalin.android.steelpad.ui.view.ReplyExpandableTextView;

public class ReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind(), and that null marks the
   * binding as already cleared.
   */
  private ReplyAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public ReplyAdapter$ViewHolder_ViewBinding(ReplyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from the source view or the view
    // has the wrong class. The quoted field name is used in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageview.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'tvContent'", ExpandableTextView.class);
    target.tvReplycontent = Utils.findRequiredViewAsType(source, R.id.reply_expand_text, "field 'tvReplycontent'", ReplyExpandableTextView.class);
    target.llReplytopen = Utils.findRequiredViewAsType(source, R.id.ll_replytopen, "field 'llReplytopen'", LinearLayout.class);
    target.llReplyopen = Utils.findRequiredViewAsType(source, R.id.ll_replyopen, "field 'llReplyopen'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.ln_content, "field 'lnContent'", LinearLayout.class);
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.llTitlename = Utils.findRequiredViewAsType(source, R.id.ll_titlename, "field 'llTitlename'", RelativeLayout.class);
    // The field llReply is filled from R.id.ll_zhankai, not from an id named after the field, so
    // the field name and the layout id differ here.
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_zhankai, "field 'llReply'", LinearLayout.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    ReplyAdapter.ViewHolder target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind() call fails the
    // null check above.
    this.target = null;

    target.ivHead = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvNumber = null;
    target.llOpen = null;
    target.tvContent = null;
    target.tvReplycontent = null;
    target.llReplytopen = null;
    target.llReplyopen = null;
    target.tvReply = null;
    target.lnContent = null;
    target.tvTitlename = null;
    target.llTitlename = null;
    target.llReply = null;
  }
}
