package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

/**
 * Binds the group row's title and arrow views by id.
 */
public class MessageLeftListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MessageLeftListAdapter.GroupViewHolder target;

  @android.support.annotation.UiThread
  public MessageLeftListAdapter$GroupViewHolder_ViewBinding(MessageLeftListAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in item_messageleft_group.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    MessageLeftListAdapter.GroupViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivArrow = null;
  }
}
