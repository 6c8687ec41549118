/*
 * Looks up the eight views ChooseOneBreedFragment marks with @BindView in the inflated layout and
 * writes them into its package-visible fields; unbind sets them back to null.
 * findRequiredViewAsType throws, naming the field, if a view is missing or of the wrong class, so
 * the layout must contain every one of these ids.
 */
package com.milalin.android.steelpad.ui.fragment.filter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class ChooseOneBreedFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ChooseOneBreedFragment target;

  @UiThread
  public ChooseOneBreedFragment_ViewBinding(ChooseOneBreedFragment target, View source) {
    this.target = target;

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
    ChooseOneBreedFragment target = this.target;
    // Clearing target makes unbind one-shot: a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
