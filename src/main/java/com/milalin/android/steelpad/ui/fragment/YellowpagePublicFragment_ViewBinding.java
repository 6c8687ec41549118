/*
 * Connects YellowpagePublicFragment's annotated view fields and its onClick handler to an inflated
 * layout, and later undoes that connection. The constructor finds each id in the source view,
 * checks its type and assigns it to the target. The filter button, the clear-search area and the
 * apply button each get a debouncing listener that forwards to target.onClick. Those three views
 * are held in private fields so unbind can remove their listeners after nulling the target's
 * fields; unbind may run only once.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.milalin.android.steelpad.ui.view.XListView;

public class YellowpagePublicFragment_ViewBinding implements Unbinder {
  private YellowpagePublicFragment target;

  private View lnFilterView;
  private View rlDelView;
  private View imApplyinView;

  @UiThread
  public YellowpagePublicFragment_ViewBinding(final YellowpagePublicFragment target,
          View source) {
    this.target = target;

    View view;
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    // Fetched as a plain View first because it feeds both the lnFilter field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ln_filter, "field 'lnFilter' and method 'onClick'");
    target.lnFilter = Utils.castView(view, R.id.ln_filter, "field 'lnFilter'", LinearLayout.class);
    lnFilterView = view;
    // The debouncing listener drops a rapid second tap before forwarding it to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.fmFilter = Utils.findRequiredViewAsType(source, R.id.fm_yellowfilter, "field 'fmFilter'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_del, "field 'mRlDel' and method 'onClick'");
    target.mRlDel = Utils.castView(view, R.id.rl_del, "field 'mRlDel'", RelativeLayout.class);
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
    // This view is only a click target: no fragment field holds it, so only imApplyinView keeps it
    // for unbind.
    view = Utils.findRequiredView(source, R.id.im_applyin, "method 'onClick'");
    imApplyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowpagePublicFragment target = this.target;
    // Nulling target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDel = null;
    target.lnFilter = null;
    target.lv = null;
    target.etSearch = null;
    target.drawerlayout = null;
    target.fmFilter = null;
    target.mRlDel = null;
    target.mIvFilter = null;
    target.mTvFilter = null;
    target.tvSearchfilter = null;
    target.lnSearchfilter = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // classes.
    lnFilterView.setOnClickListener(null);
    lnFilterView = null;
    rlDelView.setOnClickListener(null);
    rlDelView = null;
    imApplyinView.setOnClickListener(null);
    imApplyinView = null;
  }
}
