/*
 * Fills CommunityReplyPageFragment's view fields from the inflated layout and routes taps on the
 * delete label to its onClick; unbind clears those fields and the click listener again.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CommunityReplyPageFragment_ViewBinding implements Unbinder {
  private CommunityReplyPageFragment target;

  private View viewTvDel;

  @UiThread
  public CommunityReplyPageFragment_ViewBinding(final CommunityReplyPageFragment target,
      View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.swipefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipefreshlayout, "field 'swipefreshlayout'", SwipeRefreshLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    // The delete label is both a bound field and a click source, so the view is found once, cast,
    // and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    // Debouncing ignores a second tap that arrives too soon after the first, so a double tap does
    // not send two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityReplyPageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipefreshlayout = null;
    target.checkbox = null;
    target.tvDel = null;
    target.rlDel = null;

    // Detaching the listener drops its reference to the fragment, so the view no longer keeps it
    // alive.
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
  }
}
