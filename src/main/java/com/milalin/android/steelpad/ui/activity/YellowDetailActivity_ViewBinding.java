/*
 * Binds YellowDetailActivity's layout. The constructor finds twelve views by id under a source
 * view, casts them and stores them on the activity's fields. Five views get a debouncing listener
 * that forwards to the activity's onClick(View); rl_f is one of them and has no field. unbind may
 * run once; it nulls the twelve fields and detaches the five listeners through the references kept
 * here.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

public class YellowDetailActivity_ViewBinding implements Unbinder {
  private YellowDetailActivity target;

  /**
   * Kept so unbind can remove each listener after the activity's fields are cleared. rlFView is
   * the only reference this class holds to rl_f.
   */
  private View rlBackView;
  private View tvTitleView;
  private View rlSView;
  private View imBaocuoView;
  private View rlFView;

  @UiThread
  public YellowDetailActivity_ViewBinding(YellowDetailActivity target) {
    // The decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowDetailActivity_ViewBinding(final YellowDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field and method from the description,
    // and castView fails the same way on a wrong widget type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debouncing drops a repeat click that arrives before the main thread re-enables the listener,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_s, "field 'rlS' and method 'onClick'");
    target.rlS = Utils.castView(view, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    rlSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imGxt = Utils.findRequiredViewAsType(source, R.id.im_gxt, "field 'imGxt'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.conpneyname = Utils.findRequiredViewAsType(source, R.id.conpneyname, "field 'conpneyname'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_baocuo, "field 'imBaocuo' and method 'onClick'");
    target.imBaocuo = Utils.castView(view, R.id.im_baocuo, "field 'imBaocuo'", ImageView.class);
    imBaocuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_f is bound for its click only; the activity changes the favorite icon through ivF, which
    // is bound above.
    view = Utils.findRequiredView(source, R.id.rl_f, "method 'onClick'");
    rlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    YellowDetailActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tablayout = null;
    target.viewpager = null;
    target.ivS = null;
    target.rlS = null;
    target.imGxt = null;
    target.llLoading = null;
    target.ivF = null;
    target.conpneyname = null;
    target.mIvImg = null;
    target.imBaocuo = null;

    // Detaching the listeners drops the reference each one captured to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rlSView.setOnClickListener(null);
    rlSView = null;
    imBaocuoView.setOnClickListener(null);
    imBaocuoView = null;
    rlFView.setOnClickListener(null);
    rlFView = null;
  }
}
