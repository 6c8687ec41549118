/*
 * Binds NetInfoActivity's views. The constructor looks up each required view under a root view,
 * the window's decor view by default, assigns it to the activity's field, and sends clicks on five
 * of them to onViewClicked through debouncing listeners. It keeps its own references to those five
 * views so unbind can clear their listeners after nulling the activity's fields. unbind works only
 * once.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.progress.CircularProgressBar;

/**
 * Holds the target activity and the five clickable views from construction until unbind clears
 * them.
 */
public class NetInfoActivity_ViewBinding implements Unbinder {
  private NetInfoActivity target;

  private View rlBackView;

  private View rlFView;

  private View rlSView;

  private View btnTestView;

  private View btnCopyView;

  @UiThread
  public NetInfoActivity_ViewBinding(NetInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetInfoActivity_ViewBinding(final NetInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so one tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onViewClicked'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onViewClicked'");
    target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    rlSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
    target.btnTest = Utils.castView(view, R.id.btn_test, "field 'btnTest'", AppCompatButton.class);
    btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", AppCompatButton.class);
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views are bound without click listeners, so lookup and cast happen in one step.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", CircularProgressBar.class);
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetInfoActivity target = this.target;
    // A second unbind throws rather than acting on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlF = null;
    target.rlS = null;
    target.btnTest = null;
    target.btnCopy = null;
    target.tvInfo = null;
    target.tvTitle = null;
    target.scroll = null;
    target.loadingProgress = null;
    target.ivF = null;
    target.tvIp = null;

    // Removing the listeners drops the anonymous click handlers, which refer to the activity
    // through target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
    rlSView.setOnClickListener(null);
    rlSView = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
  }
}
