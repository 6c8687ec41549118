/*
 * Binds the fragment's annotated view fields to views found in the inflated layout and wires both
 * login-prompt views to the fragment's onClick. The constructor must run after the layout exists.
 * unbind reverses it by clearing the fragment's fields and the click listeners, and it may be
 * called only once.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class MessageLeftFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses it to detect a second call.
   */
  private MessageLeftFragment target;

  /**
   * Kept only so unbind can remove the listeners installed here.
   */
  private View tvNopermissionView;
  private View btnNopermissionView;

  @UiThread
  public MessageLeftFragment_ViewBinding(final MessageLeftFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has a different type,
    // rather than leaving the field null.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
    target.swipefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipefreshlayout, "field 'swipefreshlayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nopermission, "field 'tvNopermission' and method 'onClick'");
    target.tvNopermission = Utils.castView(view, R.id.tv_nopermission, "field 'tvNopermission'", TextView.class);
    tvNopermissionView = view;
    // Both click listeners forward to the same onClick, which tells the views apart by id. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nopermission, "field 'btnNopermission' and method 'onClick'");
    target.btnNopermission = Utils.castView(view, R.id.btn_nopermission, "field 'btnNopermission'", Button.class);
    btnNopermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNopermission = Utils.findRequiredViewAsType(source, R.id.rl_nopermission, "field 'rlNopermission'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLeftFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbind. This is why the fragment
    // null-checks lv and swipefreshlayout in late callbacks.
    target.lv = null;
    target.swipefreshlayout = null;
    target.tvNopermission = null;
    target.btnNopermission = null;
    target.rlNopermission = null;

    tvNopermissionView.setOnClickListener(null);
    tvNopermissionView = null;
    btnNopermissionView.setOnClickListener(null);
    btnNopermissionView = null;
  }
}
