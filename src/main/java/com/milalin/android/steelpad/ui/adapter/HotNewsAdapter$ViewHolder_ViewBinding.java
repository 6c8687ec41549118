/*
 * Attaches a TextView tv_title and a plain View v_line to a HotNewsAdapter.ViewHolder. v_line is
 * looked up with findRequiredView because the holder declares it only as View. unbind clears both
 * and refuses a second call.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.milalin.android.steelpad.R;

public class HotNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotNewsAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public HotNewsAdapter$ViewHolder_ViewBinding(HotNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vLine = butterknife.internal.Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @android.support.annotation.CallSuper
  @Override
  public void unbind() {
    HotNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vLine = null;
  }
}
