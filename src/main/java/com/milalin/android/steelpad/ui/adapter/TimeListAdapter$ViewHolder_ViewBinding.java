/*
 * Binds TimeListAdapter.ViewHolder's tvTime to a row's tv_time TextView, and releases it on
 * unbind.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class TimeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeListAdapter.ViewHolder target;

  @UiThread
  public TimeListAdapter$ViewHolder_ViewBinding(TimeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if tv_time is missing or is not a TextView, so item_choosetime must
    // supply it.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TimeListAdapter.ViewHolder target = this.target;
    // Because target is nulled first, a repeated unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}
