/*
 * Binds a SubjectAdapter.ViewHolder to its article row. The constructor resolves the image, title,
 * read, reply, price and time views by id, casting each to the holder field's type, and stores
 * them on the holder. unbind releases all six references and may run only once, since a second
 * call throws IllegalStateException.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class SubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public SubjectAdapter$ViewHolder_ViewBinding(SubjectAdapter.ViewHolder target, View view) {
    this.target = target;

    // Each call throws when its id is absent, so the row layout must contain all six views.
    target.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    SubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvRead = null;
    target.tvReply = null;
    target.tvPrice = null;
    target.tvTime = null;
  }
}
