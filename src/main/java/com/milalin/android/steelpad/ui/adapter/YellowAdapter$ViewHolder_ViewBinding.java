/*
 * Binds seven views of a YellowAdapter row to ViewHolder fields by id, and nulls them all on
 * unbind. Each lookup is required and typed, so the row layout must contain every id with the
 * matching widget class, or the constructor throws before the holder can be used.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class YellowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YellowAdapter.ViewHolder target;

  @UiThread
  public YellowAdapter$ViewHolder_ViewBinding(YellowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTuijina = Utils.findRequiredViewAsType(source, R.id.tv_tuijina, "field 'tvTuijina'", TextView.class);
    target.imZhuanshuzhuye = Utils.findRequiredViewAsType(source, R.id.im_zhuanshuzhuye, "field 'imZhuanshuzhuye'", ImageView.class);
    target.imRenzheng = Utils.findRequiredViewAsType(source, R.id.im_renzheng, "field 'imRenzheng'", ImageView.class);
    target.tvChanpin = Utils.findRequiredViewAsType(source, R.id.tv_chanpin, "field 'tvChanpin'", TextView.class);
    target.tvQiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    YellowAdapter.ViewHolder target = this.target;
    // target is copied to a local and cleared before the fields are nulled, so a second unbind
    // finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so after unbind the holder no longer
    // refers to the row's views.
    target.tvName = null;
    target.tvTuijina = null;
    target.imZhuanshuzhuye = null;
    target.imRenzheng = null;
    target.tvChanpin = null;
    target.tvQiye = null;
    target.tvDizhi = null;
  }
}
