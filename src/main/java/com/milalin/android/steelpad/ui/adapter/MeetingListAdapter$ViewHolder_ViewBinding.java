/*
 * Binds a MeetingListAdapter.ViewHolder to the views of one row. The constructor finds each
 * required view by id, checks its type and stores it in the holder. unbind clears those
 * references, and a binding is meant to be unbound only once.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class MeetingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingListAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public MeetingListAdapter$ViewHolder_ViewBinding(MeetingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivOver = Utils.findRequiredViewAsType(source, R.id.iv_over, "field 'ivOver'", ImageView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    MeetingListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.ivOver = null;
  }
}
