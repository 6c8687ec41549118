/*
 * Binds a MessageRightListAdapter.ViewHolder to a message row. The constructor fetches the name
 * and count texts plus the subscribe image, label and container by id, checking each view's type.
 * unbind resets all five fields to null, and the binding keeps the holder only until that single
 * unbind.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class MessageRightListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageRightListAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public MessageRightListAdapter$ViewHolder_ViewBinding(MessageRightListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvDingzhi = Utils.findRequiredViewAsType(source, R.id.iv_dingzhi, "field 'mIvDingzhi'", ImageView.class);
    target.mTvDingzhi = Utils.findRequiredViewAsType(source, R.id.tv_dingzhi, "field 'mTvDingzhi'", TextView.class);
    target.mLnDingzhi = Utils.findRequiredViewAsType(source, R.id.ln_dingzhi, "field 'mLnDingzhi'", LinearLayout.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    MessageRightListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException because the first call already nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvNumber = null;
    target.mIvDingzhi = null;
    target.mTvDingzhi = null;
    target.mLnDingzhi = null;
  }
}
