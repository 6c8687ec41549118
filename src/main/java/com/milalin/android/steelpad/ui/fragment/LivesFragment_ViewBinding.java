/*
 * Binds the views of a LivesFragment layout into that fragment's fields and wires one click
 * handler, then undoes both in unbind. The constructor looks up each view under source by id,
 * casts it to the field's type and stores it on the target. The delete container's view is also
 * kept here so its listener can be detached later. unbind may run only once per binding, and
 * afterwards every view field it covers on the fragment is null.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;

public class LivesFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LivesFragment target;

  /**
   * Kept apart from target.rlDel so unbind can still reach the view and clear its listener after
   * the field is nulled.
   */
  private View rlDelView;

  @UiThread
  public LivesFragment_ViewBinding(final LivesFragment target, View source) {
    this.target = target;

    View view;
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    // Looked up once as a plain View because the same view serves both the rlDel field and the
    // click handler; the description string names both uses in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.rl_del, "field 'rlDel' and method 'onClick'");
    target.rlDel = Utils.castView(view, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    rlDelView = view;
    // The debouncing listener ignores further clicks until the one already handled has been
    // processed on the main thread, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.lnFilter = Utils.findRequiredViewAsType(source, R.id.ln_filter, "field 'lnFilter'", LinearLayout.class);
    target.lnSearch = Utils.findRequiredViewAsType(source, R.id.ln_search, "field 'lnSearch'", LinearLayout.class);
    target.tvSearchfilter = Utils.findRequiredViewAsType(source, R.id.tv_searchfilter, "field 'tvSearchfilter'", TextView.class);
    target.lnSearchfilter = Utils.findRequiredViewAsType(source, R.id.ln_searchfilter, "field 'lnSearchfilter'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.lv = null;
    target.etSearch = null;
    target.ivDel = null;
    target.rlDel = null;
    target.lnFilter = null;
    target.lnSearch = null;
    target.tvSearchfilter = null;
    target.lnSearchfilter = null;
    target.banner = null;

    // Removing the listener keeps a late click from calling onClick on a fragment whose views have
    // been released.
    rlDelView.setOnClickListener(null);
    rlDelView = null;
  }
}
