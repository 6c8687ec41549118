/*
 * Connects a LiveListAdapter.HeaderViewHolder to its layout. The constructor fills tvDay and
 * tvYears from the view. unbind clears those fields and the stored holder, and a second unbind
 * throws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class LiveListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.HeaderViewHolder target;

  /**
   * Call on the UI thread. Each lookup searches source by id, and if the view is absent the error
   * names the quoted field.
   */
  @android.support.annotation.UiThread
  public LiveListAdapter$HeaderViewHolder_ViewBinding(LiveListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    LiveListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvYears = null;
  }
}
