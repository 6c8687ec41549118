/*
 * Connects a LotteryHistoryAdapter.ViewHolder to its layout by filling tvName and tvPoints from
 * the view, and clears both and the stored holder on unbind.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class LotteryHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteryHistoryAdapter.ViewHolder target;

  /**
   * Call on the UI thread. Each lookup searches source by id and names the quoted field in its
   * error if the view is missing.
   */
  @android.support.annotation.UiThread
  public LotteryHistoryAdapter$ViewHolder_ViewBinding(LotteryHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
  }

  /**
   * Nulling target first makes a second unbind throw instead of touching the holder again.
   */
  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    LotteryHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPoints = null;
  }
}
