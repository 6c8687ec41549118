/*
 * Connects GqFragment's @BindView fields and its @OnClick handler to the inflated layout through
 * ButterKnife. The constructor finds each view by ID, checks its type and assigns it to the
 * fragment. For the seven clickable views it also keeps the view in a field and installs a
 * listener that forwards the click to GqFragment.onClick. unbind undoes both steps and may run
 * only once, since it clears target and throws if target is already null.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;

/**
 * Holds the fragment and the clickable views from construction until unbind. This lets unbind
 * reach each listener it installed and release the fragment.
 */
public class GqFragment_ViewBinding implements Unbinder {
  private GqFragment target;

  /**
   * Only the views that get a click listener are kept here, because unbind must detach those
   * listeners. The other bound views are simply nulled on the fragment.
   */
  private View lnSupplyView;
  private View lnTobuyView;
  private View lnMygqView;
  private View lnBackviewView;
  private View ivOperateView;
  private View lnFilterView;
  private View rlDelView;

  /**
   * findRequiredView, findRequiredViewAsType and castView throw IllegalStateException naming the
   * field when an ID is missing from source or has the wrong type. A layout change that drops or
   * retypes any of these views therefore fails at bind time rather than later in initViews.
   */
  @UiThread
  public GqFragment_ViewBinding(final GqFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // findRequiredView is followed by castView, rather than findRequiredViewAsType, because the
    // untyped view is also needed as the click source and for the kept field.
    view = Utils.findRequiredView(source, R.id.ln_supply, "field 'lnSupply' and method 'onClick'");
    target.lnSupply = Utils.castView(view, R.id.ln_supply, "field 'lnSupply'", LinearLayout.class);
    lnSupplyView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until its reset has
    // run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_tobuy, "field 'lnTobuy' and method 'onClick'");
    target.lnTobuy = Utils.castView(view, R.id.ln_tobuy, "field 'lnTobuy'", LinearLayout.class);
    lnTobuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_mygq, "field 'lnMygq' and method 'onClick'");
    target.lnMygq = Utils.castView(view, R.id.ln_mygq, "field 'lnMygq'", LinearLayout.class);
    lnMygqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_backview, "field 'lnBackview' and method 'onClick'");
    target.lnBackview = Utils.castView(view, R.id.ln_backview, "field 'lnBackview'", LinearLayout.class);
    lnBackviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivOperate' and method 'onClick'");
    target.ivOperate = Utils.castView(view, R.id.iv_operate, "field 'ivOperate'", ImageView.class);
    ivOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lnMenu, fmFilter and drawerlayout are only animated or driven from code, so they get a type
    // check but no listener.
    target.lnMenu = Utils.findRequiredViewAsType(source, R.id.ln_menu, "field 'lnMenu'", LinearLayout.class);
    target.fmFilter = Utils.findRequiredViewAsType(source, R.id.fm_filter, "field 'fmFilter'", FrameLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ln_filter, "field 'lnFilter' and method 'onClick'");
    target.lnFilter = Utils.castView(view, R.id.ln_filter, "field 'lnFilter'", LinearLayout.class);
    lnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_del, "field 'rlDel' and method 'onClick'");
    target.rlDel = Utils.castView(view, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    rlDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.tvSearchfilter = Utils.findRequiredViewAsType(source, R.id.tv_searchfilter, "field 'tvSearchfilter'", TextView.class);
    target.lnSearchfilter = Utils.findRequiredViewAsType(source, R.id.ln_searchfilter, "field 'lnSearchfilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivDel = null;
    target.tablayout = null;
    target.vp = null;
    target.lnSupply = null;
    target.lnTobuy = null;
    target.lnMygq = null;
    target.lnBackview = null;
    target.ivOperate = null;
    target.lnMenu = null;
    target.fmFilter = null;
    target.drawerlayout = null;
    target.lnFilter = null;
    target.rlDel = null;
    target.mIvFilter = null;
    target.mTvFilter = null;
    target.tvSearchfilter = null;
    target.lnSearchfilter = null;

    // Each listener is removed so the views no longer hold the forwarding listener, which refers
    // to the fragment.
    lnSupplyView.setOnClickListener(null);
    lnSupplyView = null;
    lnTobuyView.setOnClickListener(null);
    lnTobuyView = null;
    lnMygqView.setOnClickListener(null);
    lnMygqView = null;
    lnBackviewView.setOnClickListener(null);
    lnBackviewView = null;
    ivOperateView.setOnClickListener(null);
    ivOperateView = null;
    lnFilterView.setOnClickListener(null);
    lnFilterView = null;
    rlDelView.setOnClickListener(null);
    rlDelView = null;
  }
}
