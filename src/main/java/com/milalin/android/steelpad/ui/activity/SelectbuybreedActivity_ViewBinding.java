/*
 * Binds SelectbuybreedActivity's view fields by id and routes clicks on four of them to its
 * onClick. Each clickable view is looked up once, cast into its field, kept in a private reference
 * and given a debouncing listener that forwards to target.onClick. The other views are looked up
 * and cast in one step. unbind nulls the activity's fields first and then detaches the four
 * listeners through the kept references. Every lookup is a required one, so the layout must
 * already contain each id when the binding is created.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class SelectbuybreedActivity_ViewBinding implements Unbinder {
  private SelectbuybreedActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View viewRlBack;

  private View viewTvTitle;

  private View viewRlF;

  private View viewRlAllbreed;

  @UiThread
  public SelectbuybreedActivity_ViewBinding(SelectbuybreedActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectbuybreedActivity_ViewBinding(final SelectbuybreedActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports what depends
    // on it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.tvInte = Utils.findRequiredViewAsType(source, R.id.tv_inte, "field 'tvInte'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    viewRlF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.ryc = Utils.findRequiredViewAsType(source, R.id.ryc, "field 'ryc'", RecyclerView.class);
    target.swipefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipefreshlayout, "field 'swipefreshlayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_allbreed, "field 'rlAllbreed' and method 'onClick'");
    target.rlAllbreed = Utils.castView(view, R.id.rl_allbreed, "field 'rlAllbreed'", RelativeLayout.class);
    viewRlAllbreed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectbuybreedActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvInte = null;
    target.rlF = null;
    target.tvNote = null;
    target.tvTotalprice = null;
    target.checkbox = null;
    target.ryc = null;
    target.swipefreshlayout = null;
    target.rlAllbreed = null;
    target.mLnRoot = null;

    // Listeners are removed through the kept views, because the activity's fields were already
    // nulled above.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewRlF.setOnClickListener(null);
    viewRlF = null;
    viewRlAllbreed.setOnClickListener(null);
    viewRlAllbreed = null;
  }
}
