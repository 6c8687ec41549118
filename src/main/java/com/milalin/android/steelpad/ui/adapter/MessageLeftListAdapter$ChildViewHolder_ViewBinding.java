package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

/**
 * Binds the child row's views by id, and unbind clears them again.
 */
public class MessageLeftListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private MessageLeftListAdapter.ChildViewHolder target;

  @android.support.annotation.UiThread
  public MessageLeftListAdapter$ChildViewHolder_ViewBinding(MessageLeftListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Every id must be present in item_messageleft_child, with a matching view type.
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivBall = Utils.findRequiredViewAsType(source, R.id.iv_ball, "field 'ivBall'", ImageView.class);
    target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    MessageLeftListAdapter.ChildViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubtitle = null;
    target.ivBall = null;
    target.lnRoot = null;
  }
}
