/*
 * Binds eight views of a YellowpageAdapter row, including the ll_flag LinearLayout, to ViewHolder
 * fields, and nulls them all on unbind. Each lookup passes its field name to
 * findRequiredViewAsType, so a failure names the view that is missing or of the wrong type.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class YellowpageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YellowpageAdapter.ViewHolder target;

  @UiThread
  public YellowpageAdapter$ViewHolder_ViewBinding(YellowpageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTuijina = Utils.findRequiredViewAsType(source, R.id.tv_tuijina, "field 'tvTuijina'", TextView.class);
    target.imZhuanshuzhuye = Utils.findRequiredViewAsType(source, R.id.im_zhuanshuzhuye, "field 'imZhuanshuzhuye'", ImageView.class);
    target.imRenzheng = Utils.findRequiredViewAsType(source, R.id.im_renzheng, "field 'imRenzheng'", ImageView.class);
    // ll_flag must be a LinearLayout in the row; YellowpageAdapter inflates item_yellow, so that
    // layout has to contain it.
    target.llFlag = Utils.findRequiredViewAsType(source, R.id.ll_flag, "field 'llFlag'", LinearLayout.class);
    target.tvChanpin = Utils.findRequiredViewAsType(source, R.id.tv_chanpin, "field 'tvChanpin'", TextView.class);
    target.tvQiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    YellowpageAdapter.ViewHolder target = this.target;
    // target is cleared first, so unbind works once and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, so the holder stops referring to the row's views.
    target.tvName = null;
    target.tvTuijina = null;
    target.imZhuanshuzhuye = null;
    target.imRenzheng = null;
    target.llFlag = null;
    target.tvChanpin = null;
    target.tvQiye = null;
    target.tvDizhi = null;
  }
}
