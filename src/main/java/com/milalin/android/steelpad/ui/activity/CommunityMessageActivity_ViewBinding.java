/*
 * Connects the activity's annotated fields to views found by ID under a source view, and attaches
 * click listeners that forward to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the source. Four views get listeners, and each is kept in a field so that
 * unbind can detach it. Calling unbind clears every bound field on the activity, and a second call
 * throws.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class CommunityMessageActivity_ViewBinding implements Unbinder {
  private CommunityMessageActivity target;

  /**
   * These fields hold the views that have click listeners, so unbind can remove each listener.
   */
  private View rlBackView2131755246;

  private View tvTitleView2131755283;

  private View rlFView2131755249;

  private View rlSView2131755285;

  @UiThread
  public CommunityMessageActivity_ViewBinding(CommunityMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityMessageActivity_ViewBinding(final CommunityMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView2131755246 = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    tvTitleView2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ivRedball = Utils.findRequiredViewAsType(source, R.id.iv_redball, "field 'ivRedball'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f, "field 'rlF' and method 'onClick'");
    target.rlF = Utils.castView(view, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    rlFView2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.share = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'share'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
    target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    rlSView2131755285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.swipefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipefreshlayout, "field 'swipefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMessageActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivF = null;
    target.ivRedball = null;
    target.rlF = null;
    target.share = null;
    target.rlS = null;
    target.lv = null;
    target.swipefreshlayout = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    rlBackView2131755246.setOnClickListener(null);
    rlBackView2131755246 = null;
    tvTitleView2131755283.setOnClickListener(null);
    tvTitleView2131755283 = null;
    rlFView2131755249.setOnClickListener(null);
    rlFView2131755249 = null;
    rlSView2131755285.setOnClickListener(null);
    rlSView2131755285 = null;
  }
}
