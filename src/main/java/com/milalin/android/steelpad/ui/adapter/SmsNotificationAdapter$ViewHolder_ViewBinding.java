/*
 * Attaches an SmsNotificationAdapter.ViewHolder to its row layout. The constructor resolves eleven
 * views by id, covering both the block with title, time and read and reply counts and the bottom
 * block with title, second time and content, and assigns them to the holder. unbind clears the
 * same eleven fields and works only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class SmsNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmsNotificationAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public SmsNotificationAdapter$ViewHolder_ViewBinding(SmsNotificationAdapter.ViewHolder target, View view) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout, so the row layout must
    // contain all eleven ids, including those for the block not shown for the current status.
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.llRead = Utils.findRequiredViewAsType(view, R.id.ll_read, "field 'llRead'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(view, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llOver = Utils.findRequiredViewAsType(view, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    target.tvTitlename = Utils.findRequiredViewAsType(view, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.tvTimetwo = Utils.findRequiredViewAsType(view, R.id.tv_timetwo, "field 'tvTimetwo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    SmsNotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call throws rather than nulling an already released
    // holder.
    this.target = null;

    target.tvTitle = null;
    target.tvRead = null;
    target.llRead = null;
    target.tvReply = null;
    target.llReply = null;
    target.tvTime = null;
    target.llOver = null;
    target.tvTitlename = null;
    target.tvTimetwo = null;
    target.tvContent = null;
    target.llBottom = null;
  }
}
