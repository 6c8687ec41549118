/*
 * Connects a LotteryHistoryAdapter.HeaderViewHolder to its layout. The constructor finds tv_title
 * for tvTitle, and unbind clears it and the stored holder.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class LotteryHistoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private LotteryHistoryAdapter.HeaderViewHolder target;

  /**
   * Call on the UI thread. If tv_title is absent under source, the lookup fails and names the
   * quoted field.
   */
  @android.support.annotation.UiThread
  public LotteryHistoryAdapter$HeaderViewHolder_ViewBinding(LotteryHistoryAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Once target is null, any further unbind throws IllegalStateException.
   */
  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    LotteryHistoryAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
