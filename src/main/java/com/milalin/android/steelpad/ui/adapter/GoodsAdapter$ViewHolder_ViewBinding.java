/*
 * Looks up the seven text views of one goods row by resource id and stores them in the ViewHolder:
 * name, dizhi, time, caizhi, guige, gangchang and price. unbind() sets them back to null.
 * Construction fails if any id is missing or its view is not a TextView. Only one unbind() is
 * allowed; the second finds the stored target null and throws IllegalStateException.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class GoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private GoodsAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public GoodsAdapter$ViewHolder_ViewBinding(GoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCaizhi = Utils.findRequiredViewAsType(source, R.id.tv_caizhi, "field 'tvCaizhi'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvGangchang = Utils.findRequiredViewAsType(source, R.id.tv_gangchang, "field 'tvGangchang'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    GoodsAdapter.ViewHolder target = this.target;
    // Reading into a local before clearing the field lets the views be released after the one-shot
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDizhi = null;
    target.tvTime = null;
    target.tvCaizhi = null;
    target.tvGuige = null;
    target.tvGangchang = null;
    target.tvPrice = null;
  }
}
