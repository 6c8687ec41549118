/*
 * Fills the ten view fields of InvoiceAdapter.ViewHolder from one inflated invoice row, and clears
 * them again on unbind. The constructor looks up each id under source, checks the view's type and
 * assigns it to the matching holder field. unbind nulls those same fields and then drops the
 * holder reference.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class InvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.ViewHolder target;

  @UiThread
  public InvoiceAdapter$ViewHolder_ViewBinding(InvoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type; the quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvYoubian = Utils.findRequiredViewAsType(source, R.id.tv_youbian, "field 'tvYoubian'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.llXiugai = Utils.findRequiredViewAsType(source, R.id.ll_xiugai, "field 'llXiugai'", LinearLayout.class);
    target.llShanchu = Utils.findRequiredViewAsType(source, R.id.ll_shanchu, "field 'llShanchu'", LinearLayout.class);
    // tvOk holds an ImageView found under im_ok, so TextView calls cannot be made on it.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.im_ok, "field 'tvOk'", ImageView.class);
    target.rememberaddress = Utils.findRequiredViewAsType(source, R.id.rememberaddress, "field 'rememberaddress'", ImageView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton, "field 'radioButton'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAdapter.ViewHolder target = this.target;
    // This guard makes a second unbind on the same binding throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvAdress = null;
    target.tvYoubian = null;
    target.ll2 = null;
    target.llXiugai = null;
    target.llShanchu = null;
    target.tvOk = null;
    target.rememberaddress = null;
    target.radioButton = null;

    // Clearing target here is what trips the guard above on any later unbind.
    this.target = null;
  }
}
