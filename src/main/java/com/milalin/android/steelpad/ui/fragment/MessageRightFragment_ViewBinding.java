/*
 * Binds MessageRightFragment's views from its inflated layout, looking each required view up by id
 * and storing it in the fragment's fields. Clicks on the ll and ln_service views go to the
 * fragment's onClick through a debouncing listener. unbind reverses this by clearing every bound
 * field and both click listeners. It may run only once, since a second call finds no target and
 * throws IllegalStateException.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class MessageRightFragment_ViewBinding implements Unbinder {
  private MessageRightFragment target;

  private View llView;
  private View lnServiceView;

  @UiThread
  public MessageRightFragment_ViewBinding(final MessageRightFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onClick'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    // Both clickable views are also kept in this binding so unbind can detach their listeners
    // after the fragment's fields are cleared.
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ln_service, "field 'lnService' and method 'onClick'");
    target.lnService = Utils.castView(view, R.id.ln_service, "field 'lnService'", LinearLayout.class);
    lnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
    target.tvSearchfilter = Utils.findRequiredViewAsType(source, R.id.tv_searchfilter, "field 'tvSearchfilter'", TextView.class);
    target.lnSearchfilter = Utils.findRequiredViewAsType(source, R.id.ln_searchfilter, "field 'lnSearchfilter'", LinearLayout.class);
    target.imGotop = Utils.findRequiredViewAsType(source, R.id.im_gotop, "field 'imGotop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRightFragment target = this.target;
    // The target is nulled right after this check, so a repeated unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tuijian = null;
    target.ll = null;
    target.ivDel = null;
    target.lnService = null;
    target.lv = null;
    target.tvSearchfilter = null;
    target.lnSearchfilter = null;
    target.imGotop = null;

    llView.setOnClickListener(null);
    llView = null;
    lnServiceView.setOnClickListener(null);
    lnServiceView = null;
  }
}
