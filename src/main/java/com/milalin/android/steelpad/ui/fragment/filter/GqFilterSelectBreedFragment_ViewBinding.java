/*
 * Connects GqFilterSelectBreedFragment to its layout: the constructor looks up each view by id in
 * the given root, stores it in the fragment's fields and hooks three click listeners, and unbind
 * undoes all of it. Binding has to run before the fragment touches a field such as lv1 or
 * etSearch, and unbind may run only once.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.ui.view.XListView;

public class GqFilterSelectBreedFragment_ViewBinding implements Unbinder {
  /**
   * Set between construction and unbind; null means the bindings are already cleared.
   */
  private GqFilterSelectBreedFragment target;

  /**
   * Views that got click listeners, kept so unbind can detach them.
   */
  private View tvCancelView;
  private View rlTitleView;
  private View rlChosebreedView;

  @UiThread
  public GqFilterSelectBreedFragment_ViewBinding(final GqFilterSelectBreedFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, instead of leaving a null field.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NonScrollGridView.class);
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", XListView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", XListView.class);
    target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", XListView.class);
    target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llHistorydata = Utils.findRequiredViewAsType(source, R.id.ll_historydata, "field 'llHistorydata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it
    // accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel goes to the no-argument onClick, which pops the back stack.
        target.onClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.lnSearch = Utils.findRequiredViewAsType(source, R.id.ln_search, "field 'lnSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both title areas go to onClick(View), which handles no id.
        target.onClick(p0);
      }
    });
    target.tvCityandbreed = Utils.findRequiredViewAsType(source, R.id.tv_cityandbreed, "field 'tvCityandbreed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chosebreed, "field 'rlChosebreed' and method 'onClick'");
    target.rlChosebreed = Utils.castView(view, R.id.rl_chosebreed, "field 'rlChosebreed'", LinearLayout.class);
    rlChosebreedView = view;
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
    GqFilterSelectBreedFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;
    target.lnRoot = null;
    target.tvEmpty = null;
    target.llHistorydata = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.lnSearch = null;
    target.rlTitle = null;
    target.tvCityandbreed = null;
    target.rlChosebreed = null;

    // Listeners are detached too, so the views no longer hold the listeners that refer to the
    // fragment.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    rlChosebreedView.setOnClickListener(null);
    rlChosebreedView = null;
  }
}
