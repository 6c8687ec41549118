/*
 * Looks up each of the eight views that the fragment declares with @BindView in the given root
 * view and stores it in the matching field, then clears all eight on unbind. The target reference
 * is dropped on the first unbind, so a second call throws IllegalStateException.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class ChooseTwoBreedFragment_ViewBinding implements Unbinder {
  private ChooseTwoBreedFragment target;

  @UiThread
  public ChooseTwoBreedFragment_ViewBinding(ChooseTwoBreedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, and its message
    // names the quoted field.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", XListView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", XListView.class);
    target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", XListView.class);
    target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
    target.llHistorydata = Utils.findRequiredViewAsType(source, R.id.ll_historydata, "field 'llHistorydata'", LinearLayout.class);
    target.lnSearch = Utils.findRequiredViewAsType(source, R.id.ln_search, "field 'lnSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTwoBreedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after they are gone.
    target.gv = null;
    target.tvEmpty = null;
    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;
    target.lnRoot = null;
    target.llHistorydata = null;
    target.lnSearch = null;
  }
}
