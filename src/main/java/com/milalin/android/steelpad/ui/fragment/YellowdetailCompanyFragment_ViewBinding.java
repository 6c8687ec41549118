/*
 * Connects YellowdetailCompanyFragment's annotated view fields and its click handler to the views
 * of an inflated layout, and later undoes that connection. The constructor looks up each id in the
 * source view, checks its type and stores it on the target. The phone icon and the address text
 * also get a debouncing click listener that forwards to target.onClick. Those two views are kept
 * in private fields so unbind can detach their listeners after clearing the target's fields.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class YellowdetailCompanyFragment_ViewBinding implements Unbinder {
  private YellowdetailCompanyFragment target;

  private View imPhoneView;
  private View tvAdressView;

  @UiThread
  public YellowdetailCompanyFragment_ViewBinding(final YellowdetailCompanyFragment target,
          View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Fetched as a plain View first because the same view feeds both the field and the click
    // listener; the description string names both in the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.im_phone, "field 'imPhone' and method 'onClick'");
    target.imPhone = Utils.castView(view, R.id.im_phone, "field 'imPhone'", ImageView.class);
    imPhoneView = view;
    // The debouncing listener drops a rapid second tap before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChunzhen = Utils.findRequiredViewAsType(source, R.id.tv_chunzhen, "field 'tvChunzhen'", TextView.class);
    target.tvWangye = Utils.findRequiredViewAsType(source, R.id.tv_wangye, "field 'tvWangye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onClick'");
    target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    tvAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowdetailCompanyFragment target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvPhone = null;
    target.imPhone = null;
    target.tvChunzhen = null;
    target.tvWangye = null;
    target.tvAdress = null;
    target.llContent = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by these
    // views.
    imPhoneView.setOnClickListener(null);
    imPhoneView = null;
    tvAdressView.setOnClickListener(null);
    tvAdressView = null;
  }
}
