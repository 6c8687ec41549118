/*
 * Binds a CommunityFavoriteFragment's list, refresh layout, select-all box, delete label and
 * delete bar by id, and forwards delete-label clicks to its onClick. unbind releases them all and
 * may be called only once.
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

/**
 * 绑定列表、下拉刷新、全选框和删除栏，删除按钮点击调用 onClick
 */
public class CommunityFavoriteFragment_ViewBinding implements Unbinder {
  private CommunityFavoriteFragment target;

  /**
   * Held so unbind can remove the listener it set.
   */
  private View viewTvDel;

  @UiThread
  public CommunityFavoriteFragment_ViewBinding(final CommunityFavoriteFragment target,
      View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.swipefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipefreshlayout, "field 'swipefreshlayout'", SwipeRefreshLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    // One lookup serves both the tvDel field and the click wiring; a missing id throws with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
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
    CommunityFavoriteFragment target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipefreshlayout = null;
    target.checkbox = null;
    target.tvDel = null;
    target.rlDel = null;

    // Clearing the listener stops the label from reaching the fragment after unbinding.
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
  }
}
