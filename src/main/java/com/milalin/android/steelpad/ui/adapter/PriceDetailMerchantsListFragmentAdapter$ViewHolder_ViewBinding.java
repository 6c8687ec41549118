/*
 * Looks up each view of a merchant list row by id in the inflated row and stores it in the
 * matching field of the row holder, then sets those fields back to null on unbind. The constructor
 * does all lookups at once, so the holder's fields are filled before any row is shown.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class PriceDetailMerchantsListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceDetailMerchantsListFragmentAdapter.ViewHolder target;

  @UiThread
  public PriceDetailMerchantsListFragmentAdapter$ViewHolder_ViewBinding(PriceDetailMerchantsListFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws if the id is missing from the row or the view has a different class, so the
    // row layout must provide all nine ids with these view types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imRenzheng = Utils.findRequiredViewAsType(source, R.id.im_renzheng, "field 'imRenzheng'", ImageView.class);
    target.imDaili = Utils.findRequiredViewAsType(source, R.id.im_daili, "field 'imDaili'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", RelativeLayout.class);
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailMerchantsListFragmentAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds: the target is copied to a local and cleared before its
    // fields are nulled, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imRenzheng = null;
    target.imDaili = null;
    target.tvContent = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvLinkman = null;
    target.tvAbout = null;
    target.llAbout = null;
  }
}
